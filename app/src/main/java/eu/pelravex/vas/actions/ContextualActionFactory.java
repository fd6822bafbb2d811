package eu.pelravex.vas.actions;

import android.content.Context;

import eu.pelravex.operations.Callback;

/**
 * Operation factory which passes a context to its builder method.
 * 
 * @param <P>
 *            Type of operation parameters.
 * @param <T>
 *            Type of operation result.
 * @param <E>
 *            Type of operation error.
 */
public abstract class ContextualActionFactory<P, T, E> implements ActionOperationFactory<P, T, E> {
    private Context context;

    public ContextualActionFactory(Context context) {
        this.context = context;
    }

    /**
     * Every operation created here shares the single context held by this factory.
     */
    @Override
    public CancellableOperation<? super P> createOperation(Callback<? super T, ? super E> callback, int ruleId) {
        return createAction(callback, context);
    }

    protected abstract CancellableOperation<? super P> createAction(Callback<? super T, ? super E> callback, Context context);

}
