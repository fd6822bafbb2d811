/*
 * Serves an already available value at once and otherwise requests it. If the fetcher returns null
 * for the parameter, the requester runs with that parameter for the first consumer. If it returns
 * a value, the second consumer gets that value right away, after a parameterless request is also
 * issued for it. The one-argument constructor uses a single loader as both requester and fetcher.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Fetcher;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;

public class FallbackOperation<T, P> implements Requester<T, P> {
    private ValueRequester<? extends T, ? super P> operation;
    private Fetcher<? extends T, ? super P> valueSource;

    public FallbackOperation(ValueRequester<? extends T, ? super P> operation, Fetcher<? extends T, ? super P> valueSource) {
        this.operation = operation;
        this.valueSource = valueSource;
    }

    public FallbackOperation(AbstractLoader<?, ? extends T, ? super P> loader) {
        this(loader, loader);
    }

    public void resolveAndDeliver(Consumer<? super T> first, Consumer<? super T> second, P param) {
        T initial = valueSource.get(param);
        if (initial == null) {
            operation.request(first, param);
        }
        else {
            // The parameterless request is issued before the cached value is accepted, and it is
            // given the same second consumer.
            operation.request(second);
            second.accept(initial);
        }
    }

    @Override
    public void request(Consumer<? super T> callback, P param) {
        // Both paths use the one callback, so it gets either the requested value or the cached
        // one.
        resolveAndDeliver(callback, callback, param);
    }

}
