package eu.pelravex.quickscroll.fillers;

/**
 * This interface defines how the indicator component of an scroll bar should be filled with data
 *
 */
public interface IndicatorFiller {

	/**
	 * Fills the indicator using the given position ratio. It is float value between 0 and 1.
	 * @param positionRatio list position
	 */
	void updateIndicator(float positionRatio);
}
