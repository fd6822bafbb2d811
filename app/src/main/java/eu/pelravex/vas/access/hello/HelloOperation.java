/*
 * Runs a HELLO requester through ConvertingOperation with the identity converter, so the delivered
 * result is the same object and type that was loaded. The registry and view token are passed
 * through unchanged.
 */
package eu.pelravex.vas.access.hello;

import eu.pelravex.android.IdentityConverter;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.operations.ConvertingOperation;

public class HelloOperation<P, R> extends ConvertingOperation<P, R, R> {

    public HelloOperation(Callback<? super R, ? super Void> callback, StateRegistry registry, int viewToken,
        ValueRequester<? extends R, ? super P> queryExecutor) {
        super(callback, registry, viewToken, queryExecutor, IdentityConverter.getInstance());
    }

}
