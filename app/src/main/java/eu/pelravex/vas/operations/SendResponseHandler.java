/*
 * Routes a send-response action by the outcome held in the message's register key. RELOAD goes to
 * the reload handler and WARNING to the window refresh handler, each with the original message,
 * handle and query. Any other value is ignored.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.sendresponse.SendResponseActionResult;

class SendResponseHandler implements EventHandler<MessageInfo<ActionType>, NetworkQuery> {

    final OperationsManager owner;

    final EventHandler reloadHandler;

    final WindowRefreshHandler warningHandler;

    SendResponseHandler(OperationsManager owner, EventHandler reloadHandler, WindowRefreshHandler warningHandler) {
        this.owner = owner;
        this.reloadHandler = reloadHandler;
        this.warningHandler = warningHandler;
    }

    @Override
    public void handle(MessageInfo<ActionType> event, LoadHandle request, NetworkQuery result) {
        // The key must be a SendResponseActionResult; a null key makes the switch throw
        // NullPointerException.
        SendResponseActionResult actionResult = (SendResponseActionResult) event.getRegisterKey();
        switch (actionResult) {
            case RELOAD:
                reloadHandler.handle(event, request, result);
                break;
            case WARNING:
                warningHandler.handle(event, request, result);
                break;
            default:
        }
    }

}
