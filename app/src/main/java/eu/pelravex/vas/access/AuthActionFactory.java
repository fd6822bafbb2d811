/*
 * Builds the deliverable that runs a chosen auth method's registration or login flow, given the
 * auth context, a completion callback and the hello result.
 */
package eu.pelravex.vas.access;

import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.vas.access.hello.HelloResult;

public interface AuthActionFactory {

    public Deliverable createRegisterAction(AuthContext context, Callback<Object, Void> callback, HelloResult result);

    public Deliverable createLoginAction(AuthContext context, Callback<Object, Void> callback, HelloResult result);

}
