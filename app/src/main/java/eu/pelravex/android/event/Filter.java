package eu.pelravex.android.event;

/**
 * Use for rejecting objects that doesn't satisfy certain condition
 */
public interface Filter<E> {
	/**
	 * @return true if event is accepted, false otherwise
	 */
	boolean test(E event);
}
