/*
 * Contextual action that sends an SMS through ContactIntents.sendSms. It takes the number and
 * message from a ShowSmsParam and uses the child context. Its factory builds one action per
 * callback and context. The action has no value to return, so its result is null.
 */
package eu.pelravex.vas.phone;

import android.content.Context;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.ContextualActionFactory;
import eu.pelravex.vas.actions.ContextualResultAction;
import eu.pelravex.vas.utils.ContactIntents;

public class SendSmsAction extends ContextualResultAction<ShowSmsParam, Void, Void> {
        public SendSmsAction(Callback<? super Void, ? super Void> callback,
                             Context parentContext) {
            super(callback, parentContext);
        }

        @Override
        protected Void buildResult(ShowSmsParam params, Context childContext) {
            // A SimpleSmsParam fits here, as it supplies both the number and the message.
            ContactIntents.sendSms(childContext, params.getNumber(), params.getMessage());
            return null;
        }

        /**
         * Action factory of SendSms action
         */
        public static class SendSmsActionFactory extends ContextualActionFactory<ShowSmsParam, Void, Void> {

            public SendSmsActionFactory(Context context) {
                super(context);
            }

            @Override
            protected CancellableOperation<? super ShowSmsParam> createAction(Callback<? super Void, ? super Void> callback, Context context) {
                // New action per call, holding the given callback and context.
                return new SendSmsAction(callback, context);
            }
        }
    }
