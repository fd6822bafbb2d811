/*
 * Event handler that refreshes its window on every event and ignores the event, load handle and
 * query. Subclasses call refreshWindow when they refresh only for some events.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.vas.windows.Refreshable;

/**
 * Handler which restarts given window after receiving events.
 * 
 */
public class WindowRefreshHandler<Type> implements EventHandler<MessageInfo<Type>, NetworkQuery> {
    /**
     * Window to be reopened.
     */
    private Refreshable window;

    public WindowRefreshHandler(Refreshable window) {
        this.window = window;
    }

    protected void refreshWindow() {
        // Each call refreshes again; nothing here stops repeated refreshes.
        window.refresh();
    }

    @Override
    public void handle(MessageInfo<Type> event, LoadHandle loadHandle, NetworkQuery param) {
        refreshWindow();
    }

}
