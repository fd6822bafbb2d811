/*
 * Callback types through which the repertory screen reports sort mode changes and lets listeners
 * register for them.
 */
package eu.pelravex.vas.events.repertory;

public class RepertoryCallbacks {
    public interface SortModeListener {
        void onModeChanged(long modeId);
    }

    public interface SortModeListenerRegistry {
        void addSortModeListener(SortModeListener listener);

        void removeSortModeListener(SortModeListener listener);
    }
}
