/*
 * Passes each ScrollActionListener callback on to every registered listener, in registration
 * order.
 */
package eu.pelravex.quickscroll;

import java.util.LinkedList;
import java.util.List;

public class ScrollActionNotifier implements ScrollActionListener {

    /**
     * Duplicates are allowed, and remove drops only the first match. The for-each loops below fail
     * fast, so listeners must not register or unregister during a callback.
     */
    private List<ScrollActionListener> listeners = new LinkedList<ScrollActionListener>();

    public void registerListener(ScrollActionListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(ScrollActionListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onScrollStarted() {
        for (ScrollActionListener listener : listeners) {
            listener.onScrollStarted();
        }
    }

    @Override
    public void onScrolledTo(float pos) {
        for (ScrollActionListener listener : listeners) {
            listener.onScrolledTo(pos);
        }
    }

    @Override
    public void onScrollStopped() {
        for (ScrollActionListener listener : listeners) {
            listener.onScrollStopped();
        }
    }
}
