package eu.pelravex.vas.locations.town;

/**
 * Anything with a town name. getTownName may return null, and callers here check for it.
 */
public interface Town  {
	CharSequence getTownName();
}
