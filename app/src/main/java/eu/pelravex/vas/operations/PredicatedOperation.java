/*
 * Mapping requester that, when the predicate accepts a request parameter, first loads the mapped
 * main parameter through the Loadable and then performs the normal mapped request.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Loadable;
import eu.pelravex.operations.MappingRequester;
import eu.pelravex.operations.Requester;

/**
 * Mapping requester which first loads the mapped parameter when the predicate accepts the request parameter.
 * 
 */
public class PredicatedOperation<MainType, MainParam, NestedType, NestedParam> extends MappingRequester<MainType, MainParam, NestedType, NestedParam> {
    private Loadable<? super MainParam> validator;
    private Converter<? super NestedParam, Boolean> predicate;

    public PredicatedOperation(Requester<? extends MainType, ? super MainParam> source,
            Converter<? super MainType, ? extends NestedType> nestedProvider, Converter<? super NestedParam, ? extends MainParam> mapper,
            Loadable<? super MainParam> identifier, Converter<? super NestedParam, Boolean> predicate) {
        super(source, nestedProvider, mapper);
        validator = identifier;
        this.predicate = predicate;
    }

    @Override
    public void request(Consumer<? super NestedType> callback, NestedParam param) {
        // The predicate's Boolean result is unboxed here, so a null result throws
        // NullPointerException.
        if (predicate.convert(param)) {
            // The load starts before super.request, so when the predicate accepts, the Loadable is
            // triggered before the mapped request is made.
            validator.load(mapParam(param));
        }
        // Runs whether or not the predicate matched; a rejected parameter only skips the load.
        super.request(callback, param);
    }
}
