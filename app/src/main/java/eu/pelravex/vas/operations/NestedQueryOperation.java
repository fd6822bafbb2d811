/*
 * Predicated mapping requester that also accepts parameterless requests by wrapping the callback
 * and asking the main source directly. Its create factory adapts a loader of single query results.
 * The nested result is extracted with NestedExtractor, and Boolean parameters are mapped through
 * NullConverter. The same loader also serves as the Loadable, and the Boolean parameter is passed
 * through IdentityConverter to serve as the predicate.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.android.IdentityConverter;
import eu.pelravex.android.NullConverter;
import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Loadable;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.communication.model.SingleQueryResult;

/**
 * Operation with additional setting of identification provider.
 * 
 */
public class NestedQueryOperation<MainType, MainParam, NestedType, NestedParam> extends
        PredicatedOperation<MainType, MainParam, NestedType, NestedParam> implements ValueRequester<NestedType, NestedParam> {
    private ValueRequester<? extends MainType, ? super MainParam> source;

    public NestedQueryOperation(ValueRequester<? extends MainType, ? super MainParam> source,
            Converter<? super MainType, ? extends NestedType> nestedProvider, Converter<? super NestedParam, ? extends MainParam> mapper,
            Loadable<? super MainParam> identifier, Converter<? super NestedParam, Boolean> predicate) {
        super(source, nestedProvider, mapper, identifier, predicate);
        // Kept here as well because the superclass receives the source only as a Requester, while
        // request(callback) needs its ValueRequester form.
        this.source = source;
    }

    public static <MainType extends SingleQueryResult<NestedType>, NestedType> ValueRequester<NestedType, Boolean> create(
            AbstractLoader<?, MainType, Void> loader) {
        // The loader is passed twice, once as the value source and once as the Loadable triggered
        // when the predicate accepts.
        return new NestedQueryOperation<MainType, Void, NestedType, Boolean>(loader, NestedExtractor.<MainType, NestedType> getInstance(),
                NullConverter.getInstance(), loader, IdentityConverter.<Boolean> getInstance());
    }

    @Override
    public void request(Consumer<? super NestedType> callback) {
        // A parameterless request skips the predicate, the parameter mapping and the extra load;
        // the inherited wrap adapts the callback to main results.
        source.request(wrap(callback));
    }

}
