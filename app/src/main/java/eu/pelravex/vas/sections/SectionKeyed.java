package eu.pelravex.vas.sections;

/**
 * Section that has a known key.
 */
public interface SectionKeyed {
	/**
	 * Used by SectionDispatcher to look up the handler for the section.
	 */
	String getKey();
}
