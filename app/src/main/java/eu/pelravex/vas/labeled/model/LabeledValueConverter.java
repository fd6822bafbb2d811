/*
 * Section adapter that turns a LabeledItem into a LabeledValue. The item's name becomes the label,
 * and the value is read as CharSequence from the item's attributes.
 */
package eu.pelravex.vas.labeled.model;

import eu.pelravex.vas.sections.SectionParamsAdapter;
import eu.pelravex.vas.labeled.LabeledItem;

public class LabeledValueConverter extends SectionParamsAdapter<LabeledItem, LabeledValue<? extends CharSequence>>
{

	@Override
	protected LabeledValue<? extends CharSequence> extractParameters(LabeledItem item)
	{
		return new LabeledValueImpl<CharSequence>(item.getAttributes(), CharSequence.class, item.getName());
	}

}
