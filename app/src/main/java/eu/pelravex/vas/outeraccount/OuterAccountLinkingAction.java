/*
 * Action that opens the outer account linking window for a given step code. The base
 * ActivityResultAction receives the callback, request code and state registry together with a
 * fixed name. present starts the OUTER_ACCOUNT_LINKING activity and passes this action as the
 * receiver. The nested Factory creates one such action for each request code it is given.
 */
package eu.pelravex.vas.outeraccount;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.ActivityResultAction;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.launch.WindowStarter;

public class OuterAccountLinkingAction extends ActivityResultAction<OuterFormStepCode> {

    protected OuterAccountLinkingAction(Callback<? super Void, ? super Void> delegate, WindowStarter windowStarter, StateRegistry stateRegistry, int activityId) {
        super(delegate, windowStarter, activityId, stateRegistry, "OuterAccountLinkingAction");
    }

    @Override
    protected void present(WindowStarter windowStarter, OuterFormStepCode stepCode) {
        // Only the step code string goes into the intent, under the StepCode extra key that the
        // activity reads back.
        windowStarter.startWindow(this.getKey(), VasWindows.Activities.OUTER_ACCOUNT_LINKING, OuterAccountLinkingActivity.withStepCode(stepCode.getStepCode()), this);
    }

    public static class Factory extends WindowActionFactory<OuterFormStepCode> {

        public Factory(WindowStarter windowStarter, StateRegistry stateRegistry) {
            super(windowStarter, stateRegistry);
        }

        @Override protected CancellableOperation<? super OuterFormStepCode> createAction(Callback<? super Void, ? super Void> callback, int requestCode, WindowStarter windowStarter, StateRegistry registry) {
            return new OuterAccountLinkingAction(callback, windowStarter, registry, requestCode);
        }

    }
}
