package eu.pelravex.vas.operations;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.MessageInfo;
import eu.pelravex.vas.windows.Refreshable;

/**
 * Handler for failed operations, which restarts given window after receiving events not describing successful registration.
 * 
 */
public class WindowRefreshFailureHandler<Type> extends WindowRefreshHandler<Type> {
    public WindowRefreshFailureHandler(Refreshable window) {
        super(window);
    }

    @Override
    public void handle(MessageInfo<Type> event, LoadHandle loadHandle, NetworkQuery param) {
        // Only the event decides; the handle and query are ignored.
        refreshIfFailed(event);
    }

    /**
     * Hook for checking event and deciding about launching refresh
     * 
     * @param event
     *            handled event, possibly describing failure
     * @return indicator of refresh, useful for testing and overrides
     */
    protected boolean refreshIfFailed(MessageInfo<Type> event) {
        // Any event that is not a registration triggers a refresh; registration events are left
        // alone.
        boolean refresh = !event.isRegistration();
        if (refresh) {
            refreshWindow();
        }
        return refresh;
    }
}
