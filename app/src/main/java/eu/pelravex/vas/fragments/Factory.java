/*
 * Creates instances; findOrAddFragment calls it only when no fragment with the tag exists.
 */
package eu.pelravex.vas.fragments;

public interface Factory<F> {
	F create();
}
