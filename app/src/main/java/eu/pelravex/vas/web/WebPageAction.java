/*
 * Runs the SHOW_WEB_PAGE action. buildResult receives the parameter and a context, opens the
 * address as a side effect and returns no value. The nested Factory makes a fresh action for each
 * callback, bound to the context the factory was built with.
 */
package eu.pelravex.vas.web;

import android.content.Context;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.ContextualActionFactory;
import eu.pelravex.vas.actions.ContextualResultAction;

/**
 * SHOW_WEB_PAGE: opens the action's address in the browser; no result value.
 */
public class WebPageAction extends ContextualResultAction<SimpleWebPageParam, Void, Void> {

    public WebPageAction(Callback<? super Void, ? super Void> callback, Context parentContext) {
        super(callback, parentContext);
    }

    @Override
    protected Void buildResult(SimpleWebPageParam param, Context childContext) {
        // The context passed in decides whether the intent gets a new-task flag: only a
        // non-activity context adds it.
        OpenUrlAction.openUrl(param.getAddress(), childContext);
        // With Void as the result type, null is the only value there is to return.
        return null;
    }

    /**
     * Builds a new WebPageAction for each callback.
     */
    public static class Factory extends ContextualActionFactory<SimpleWebPageParam, Void, Void> {

        public Factory(Context context) {
            super(context);
        }

        @Override
        protected CancellableOperation<? super SimpleWebPageParam> createAction(Callback<? super Void, ? super Void> callback, Context context) {
            return new WebPageAction(callback, context);
        }
    }
}
