package eu.pelravex.vas.actions;

import android.content.Context;

import eu.pelravex.operations.Callback;

/**
 * Operation building its result from the operation parameters and a context.
 * 
 * @param <P>
 *            Type of operation parameters.
 * @param <T>
 *            Type of operation result.
 * @param <E>
 *            Type of operation error.
 */
public abstract class ContextualResultAction<P, T, E> extends TransformingOperation<P, T, E> {
    private Context context;

    protected ContextualResultAction(Callback<? super T, ? super E> callback, Context context) {
        super(callback);
        this.context = context;
    }

    protected abstract T buildResult(P params, Context context);

    /**
     * Delegates to buildResult with the context fixed at construction.
     */
    @Override
    protected T transform(P params) {
        return buildResult(params, context);
    }

}
