/*
 * Runs an action by presenting a window and finishes it when the activity result for its key
 * arrives. enqueue raises the pending flag and hands the parameters to the subclass's present.
 * onResult lowers the flag and reports success for RESULT_OK and failure for any other code.
 * Between those two calls isCancelled returns true. The nested factory keeps one window starter
 * and state registry and gives them to each action created for a rule id.
 */
package eu.pelravex.vas.actions;

import android.app.Activity;
import android.content.Intent;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.windows.launch.WindowStarter;

/**
 * Base action for windows/actions returning data through an activity result. The callback key is built from the key base and the
 * rule id; the pending flag is registered with the lifecycle under that key and the action is registered as the window's result
 * callback.
 */
public abstract class ActivityResultAction<T> extends CallbackAction<T, Void, Void> implements ResultCallback {

    private String key;
    private BooleanFlag pending = new BooleanFlag();
    private WindowStarter window;

    public ActivityResultAction(Callback<? super Void, ? super Void> callback, WindowStarter caller, int ruleId,
            StateRegistry lifecycle, String keyBase) {
        super(callback);
        this.window = caller;
        // Example: keyBase "form" with ruleId 7 gives "form7"; two actions with the same base and
        // rule id end up with the same key.
        this.key = keyBase + ruleId;
        lifecycle.register(key, pending);
        caller.registerCallback(key, this);
    }

    protected String getKey() {
        return key;
    }

    @Override
    public boolean isCancelled() {
        // Reflects the pending flag, so it is true from enqueue until the matching onResult.
        return pending.getFlag();
    }

    protected abstract void present(WindowStarter window, T params);

    @Override
    public void enqueue(T params) {
        // Raised before present, so the action already counts as pending while the window is being
        // requested.
        pending.setFlag(true);
        present(window, params);
    }

    @Override
    public void onResult(int resultCode, Intent data) {
        pending.setFlag(false);
        if (resultCode == Activity.RESULT_OK) {
            // Success carries no result value; the returned Intent data is not read here.
            onSuccess(null);
        } else {
            onFailure();
        }
    }

    public static abstract class WindowActionFactory<T> implements ActionOperationFactory<T, Void, Void> {
        private StateRegistry lifecycle;
        private WindowStarter window;

        public WindowActionFactory(WindowStarter caller, StateRegistry lifecycle) {
            this.window = caller;
            this.lifecycle = lifecycle;
        }

        @Override
        public CancellableOperation<? super T> createOperation(Callback<? super Void, ? super Void> callback, int ruleId) {
            // The rule id is passed through so each created action builds its own callback key.
            return createAction(callback, ruleId, this.window, this.lifecycle);
        }

        protected abstract CancellableOperation<? super T> createAction(Callback<? super Void, ? super Void> callback, int ruleId,
                WindowStarter window, StateRegistry lifecycle);

    }

}
