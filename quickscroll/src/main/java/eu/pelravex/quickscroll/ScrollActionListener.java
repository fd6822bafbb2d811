/*
 * Callbacks for a scroll's start, each reported position, and its end.
 */
package eu.pelravex.quickscroll;

public interface ScrollActionListener {

    public void onScrollStarted();

    public void onScrolledTo(float pos);

    public void onScrollStopped();
}
