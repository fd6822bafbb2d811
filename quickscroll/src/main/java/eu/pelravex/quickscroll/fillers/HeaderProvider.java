package eu.pelravex.quickscroll.fillers;

/**
 * Provides data for the header of the {@link HeaderFiller}.
 *
 * @param <T>
 *            type of the data
 */
public interface HeaderProvider<T> {

	/**
	 * Retrieve the data for the given position.
	 *
	 * @param position
	 *            list position
	 * @return any object containing the data for the header
	 */
	public T getHeader(int position);

}
