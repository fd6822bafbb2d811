/*
 * Requests a raw value from a ValueRequester, converts it, and reports the converted value to a
 * callback. It tracks loading in a flag that is registered with the state registry. enqueue raises
 * the flag before requesting with arguments. accept lowers it and passes the converted result to
 * onSuccess, while onEvent lowers it and calls onFailure. Cancellation is read from the same flag.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.Converter;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.actions.BooleanFlag;
import eu.pelravex.vas.actions.CallbackAction;

/**
 * Consume conversion result.
 * 
 * @param <P>
 *            parameter- related type
 * @param <T>
 *            type supported by this operation
 * @param <R>
 *            result type
 */
@SuppressWarnings("unchecked")
public class ConvertingOperation<P, T, R> extends CallbackAction<P, T, Void> implements eu.pelravex.operations.Consumer<R> {

    private BooleanFlag loadingState = new BooleanFlag();
    private ValueRequester<? extends R, ? super P> operation;
    private Converter<? super R, ? extends T> converter;

    public ConvertingOperation(Callback<? super T, ? super Void> callback, StateRegistry registry, int id,
            ValueRequester<? extends R, ? super P> operation,
            Converter<? super R, ? extends T> converter) {
        super(callback);
        this.operation = operation;
        this.converter = converter;
        // The flag is registered under the class name followed by the id, so two instances of one
        // class need distinct ids to keep separate keys. For example, id 3 appends "3" to the
        // class name.
        registry.register(getClass().getName() + id, loadingState);
    }

    public void execute() {
        // Requests without arguments and leaves the loading flag untouched, unlike enqueue.
        operation.request(this);
    }

    @Override
    public void enqueue(P args) {
        loadingState.setFlag(true);
        operation.request(this, args);
    }

    @Override
    public void accept(R result) {
        loadingState.setFlag(false);
        // The flag is lowered before onSuccess runs, so the callback already sees the operation as
        // not loading.
        onSuccess(converter.convert(result));
    }

    @Override
    public boolean isCancelled() {
        return loadingState.isCancelled();
    }

    public void onEvent(Object event) {
        loadingState.setFlag(false);
        onFailure();
    }
}
