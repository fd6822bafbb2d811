/*
 * Contextual action that dials a phone number. The nested factory creates a CallPhoneAction per
 * callback and context. buildResult hands the number to ContactIntents.dial using the child
 * context. It produces no value, so the result is always null.
 */
package eu.pelravex.vas.phone;

import android.content.Context;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.ContextualActionFactory;
import eu.pelravex.vas.actions.ContextualResultAction;
import eu.pelravex.vas.utils.ContactIntents;

public class CallPhoneAction extends ContextualResultAction<PhoneNumber, Void, Void> {


    public CallPhoneAction(Callback<? super Void, ? super Void> callback, Context parentContext) {
        super(callback, parentContext);
    }

    @Override
    protected Void buildResult(PhoneNumber param, Context childContext) {
        // param must be non-null, as getNumber is called on it directly.
        ContactIntents.dial(childContext, param.getNumber());
        return null;
    }

    /**
     * Action factory of CallPhone action
     */
    public static class CallPhoneActionFactory extends ContextualActionFactory<PhoneNumber, Void, Void> {

        public CallPhoneActionFactory(Context context) {
            super(context);
        }

        @Override
        protected CancellableOperation<? super PhoneNumber> createAction(Callback<? super Void, ? super Void> callback, Context context) {
            // Each call yields a new action bound to the given callback and context.
            return new CallPhoneAction(callback, context);
        }
    }

}
