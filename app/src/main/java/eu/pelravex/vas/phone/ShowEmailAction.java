/*
 * Contextual action that starts an email to a ShowEmailParam's address with its subject, via
 * ContactIntents.sendEmail on the child context. It returns null, as it has no result. Its nested
 * factory creates one action per callback and context.
 */
package eu.pelravex.vas.phone;

import android.content.Context;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.ContextualActionFactory;
import eu.pelravex.vas.actions.ContextualResultAction;
import eu.pelravex.vas.utils.ContactIntents;

public class ShowEmailAction extends ContextualResultAction<ShowEmailParam, Void, Void> {

    public ShowEmailAction(Callback<? super Void, ? super Void> callback,
                           Context parentContext) {
        super(callback, parentContext);
    }

    @Override
    protected Void buildResult(ShowEmailParam params, Context childContext) {
        // The body is always an empty string; only the address and subject come from the
        // parameter.
        ContactIntents.sendEmail(childContext, params.getEmail(), params.getSubject(), "");
        return null;
    }

    public static class ShowEmailActionFactory extends ContextualActionFactory<ShowEmailParam, Void, Void> {

        public ShowEmailActionFactory(Context context) {
            super(context);
        }

        @Override
        protected CancellableOperation<? super ShowEmailParam> createAction(Callback<? super Void, ? super Void> callback, Context context) {
            // Each call yields a new action bound to the given callback and context.
            return new ShowEmailAction(callback, context);
        }
    }

}
