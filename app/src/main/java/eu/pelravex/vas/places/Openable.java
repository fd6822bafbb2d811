package eu.pelravex.vas.places;

/**
 * An object that may be either opened or closed.
 *
 */
public interface Openable {

	/**
	 * Checks whether object is opened.
	 *
	 * @return Whether object is opened.
	 */
	boolean isOpen();
}
