/*
 * Builds the HELLO operation for OperationBuilder and wires its three parts: a HelloQueryExecutor
 * that loads the query, a HelloCallback that interprets the result, and the HelloOperation that
 * joins them. The callback needs the operation itself as its queue, so it can only be attached
 * after the operation exists.
 */
package eu.pelravex.vas.access.hello;

import eu.pelravex.android.activityresult.ResultRegistry;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.access.state.AuthState;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.operations.ConvertingOperation;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationBuilder;
import eu.pelravex.vas.windows.Refreshable;

public class HelloOperationFactory extends OperationBuilder<Object, HelloResult, HelloResult> {

    private AuthState authorizationStore;
    private Refreshable window;
    private DialogManager dialogManager;
    private ResultRegistry viewProvider;

    public HelloOperationFactory(OperationsProvider provider, AuthState authorizationStore, Refreshable window,
            DialogManager dialogManager, ResultRegistry viewProvider) {
        super(provider);
        this.authorizationStore = authorizationStore;
        this.window = window;
        this.dialogManager = dialogManager;
        this.viewProvider = viewProvider;
    }

    @Override
    protected ConvertingOperation<Object, HelloResult, HelloResult> createOperation(Callback<? super HelloResult, ? super Void> callback,
            int viewToken, Loader<NetworkQuery, HelloResult> loader, OperationsProvider provider) {
        // The executor resets the auth session before each load.
        HelloQueryExecutor queryExecutor = new HelloQueryExecutor(loader, provider.getLifecycle(), authorizationStore);
        HelloCallback callback0 = new HelloCallback(window, dialogManager, viewProvider, authorizationStore, callback);
        HelloOperation<Object, HelloResult> operation = new HelloOperation<Object, HelloResult>(callback0, provider.getLifecycle(),
                viewToken, queryExecutor);
        // Passes the operation as the queue and the executor's current value for it as the initial
        // result. Attaching also hooks the update dialog listener and the activity result
        // callback.
        callback0.attach(operation, queryExecutor.handleFor(operation));
        return operation;
    }

    @Override
    protected Class<HelloResult> getResultType() {
        return HelloResult.class;
    }

}
