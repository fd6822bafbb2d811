package eu.pelravex.quickscroll;

/**
 * Empty implementation of ScrollActionListener useful to extend, to avoid unnecessary methods implementations.
 */
public class EmptyScrollActionListener implements ScrollActionListener {

    @Override
    public void onScrollStarted() {
    }

    /**
     * BasePositionNotifier overrides only this one; the other two stay no-ops there.
     */
    @Override
    public void onScrolledTo(float progress) {
    }

    @Override
    public void onScrollStopped() {
    }

}
