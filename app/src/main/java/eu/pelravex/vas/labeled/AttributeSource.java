/*
 * Supplies a name-to-value attribute map, which LabeledValueConverter hands to LabeledValueImpl.
 */
package eu.pelravex.vas.labeled;

import java.util.Map;

public interface AttributeSource
{
	Map<String, Object> getAttributes();
}
