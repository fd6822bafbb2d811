/*
 * Callbacks a scrollbar fires while the user drags: start, position updates, then end.
 */
package eu.pelravex.quickscroll;

public interface ScrollListener {

	void onScrollStart();

	void onScroll(float positionOfTheViewOnALinearScale);

	void onScrollEnd();

}
