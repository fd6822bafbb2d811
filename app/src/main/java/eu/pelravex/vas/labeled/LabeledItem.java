/*
 * Combines a name with an attribute map, and LabeledValueConverter uses the name as the label.
 */
package eu.pelravex.vas.labeled;

import eu.pelravex.android.style.Named;

public interface LabeledItem extends Named, AttributeSource{}
