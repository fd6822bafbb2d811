/*
 * Forwards an action message to another handler. The message's register key, cast to
 * TypedActionResult, replaces the message as the event, while the load handle and query pass
 * through unchanged.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.vas.actions.TypedActionResult;

class ProxyActionHandler implements EventHandler<MessageInfo, NetworkQuery> {

    final OperationsManager owner;

    final EventHandler delegate;

    ProxyActionHandler(OperationsManager owner, EventHandler delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(MessageInfo event, LoadHandle request, NetworkQuery result) {
        // A key that is not a TypedActionResult throws ClassCastException here.
        delegate.handle((TypedActionResult) event.getRegisterKey(), request, result);
    }

}
