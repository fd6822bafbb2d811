/*
 * Records the query's "EACtx" data-context parameter as an id in the app context, then runs the
 * load handle, so the id is added before the request starts.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.app.context.AppContext;

class ShowLocationsHandler implements EventHandler<MessageInfo<ActionType>, NetworkQuery> {

    final OperationsManager owner;

    final AppContext context;

    ShowLocationsHandler(OperationsManager owner, AppContext context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void handle(MessageInfo<ActionType> event, LoadHandle request, NetworkQuery result) {
        // The parameter must be a String, or the cast throws.
        context.addId((String) result.getDataContext().getParameter("EACtx"));
        request.run();
    }

}
