/*
 * Named type that also exposes a display label, kept separate from its name.
 */
package eu.pelravex.vas.adapters;

import eu.pelravex.android.style.Named;

public interface Labeled extends Named {
	public String getLabel();
}
