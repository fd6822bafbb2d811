package eu.pelravex.vas.actions;

import android.os.Parcelable;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.windows.caller.WindowCaller;

/**
 * Operation factory handing a window caller to the operations it creates.
 * 
 * @param <P>
 *            Type of operation parameters.
 */
public abstract class CallerActionFactory<P extends Parcelable> implements ActionOperationFactory<P, Void, Void> {
    private WindowCaller caller;

    protected CallerActionFactory(WindowCaller caller) {
        this.caller = caller;
    }

    /**
     * Every operation created here shares the single caller held by this factory.
     */
    @Override
    public CancellableOperation<? super P> createOperation(Callback<? super Void, ? super Void> callback, int ruleId) {
        return createAction(callback, this.caller);
    }

    protected abstract CancellableOperation<? super P> createAction(Callback<? super Void, ? super Void> callback, WindowCaller caller);

}
