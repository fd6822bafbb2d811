package eu.pelravex.vas.locations.town;

/**
 * Anything with a town name. getName2 may return null, and callers here check for it.
 */
public interface Town  {
	CharSequence getName2();
}
