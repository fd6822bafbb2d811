/*
 * Lets a fragment decide whether a value fits it, then take it.
 */
package eu.pelravex.vas.fragments.pane;

public interface PaneFilter<D> {
	public boolean accepts(D rhs);

	public void update(D rhs);
}
