/*
 * Anything with a display label, which AbsLabeledValueView shows beside the value.
 */
package eu.pelravex.vas.labeled.model;

public interface HasLabel
{
	CharSequence getLabel();
}
