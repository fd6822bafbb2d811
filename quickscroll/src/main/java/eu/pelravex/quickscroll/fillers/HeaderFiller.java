package eu.pelravex.quickscroll.fillers;

/**
 * This interface defines how the header component of an scroll bar should be filled with data.
 * It is an alternative approach of {@link IndicatorFiller}.
 *
 */
public interface HeaderFiller {

	/**
	 * Fills the header using the given position.
	 * @param position list position
	 */
	void updateHeader(int position);
}
