package eu.pelravex.vas.sections;

/**
 * Handles data contained in Section model object.
 */
public interface SectionHandler<S> {
	/**
	 * Called once for each section that the dispatcher routes to it.
	 */
	void handle(S section);
}
