package eu.pelravex.vas.actions;

import eu.pelravex.operations.Callback;

/**
 * Base for operation that produces callbacks
 * 
 * @param <P>
 *            Type of parameters
 * @param <T>
 *            Type of results
 * @param <E>
 *            Type of errors
 */
public abstract class CallbackAction<P, T, E> implements CancellableOperation<P> {
    private Callback<? super T, ? super E> callback;

    protected CallbackAction(Callback<? super T, ? super E> callback) {
        this.callback = callback;
    }

    /**
     * Each call forwards straight to the callback.
     */
    public void onSuccess(T result) {
        callback.accept(result);
    }

    /**
     * A failure with no details reaches the callback as onError(null).
     */
    public void onFailure() {
        onFailure(null);
    }

    protected void onFailure(E errorInfo) {
        callback.onError(errorInfo);
    }

}
