/*
 * Triggers loading for the given parameters, with no consumer passed in the call.
 */
package eu.pelravex.operations;

public interface Loadable<P> {
	void load(P params);
}
