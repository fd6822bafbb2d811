/*
 * Consumer of event records that refreshes the window when the message is not a registration and
 * otherwise runs the operation attached to the record. Exactly one of the two happens for each
 * event.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.event.Consumer;
import eu.pelravex.operations.event.EventRecord;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.vas.windows.Refreshable;

/**
 * Handler for failed events consumer, which restarts given window after receiving events not describing successful registration.
 * 
 */
public class WindowRefreshEventHandler<Type> extends WindowRefreshFailureHandler<Type> implements
        Consumer<EventRecord<NetworkQuery, MessageInfo<Type>>> {

    public WindowRefreshEventHandler(Refreshable window) {
        super(window);
    }

    public void handleEvent(EventRecord<NetworkQuery, MessageInfo<Type>> event) {
        if (!refreshIfFailed(event.getEvent())) {
            // Reached only when refreshIfFailed returned false, that is, for registration
            // messages.
            event.getOperation().run();
        }
    }

    @Override
    public void accept(EventRecord<NetworkQuery, MessageInfo<Type>> event) {
        handleEvent(event);
    }

}
