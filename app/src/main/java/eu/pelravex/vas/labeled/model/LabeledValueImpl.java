/*
 * Labeled value backed by a ValueMap of attributes. The label is fixed at construction, and
 * getValue reads the entry keyed VALUE, typed by the given class.
 */
package eu.pelravex.vas.labeled.model;

import java.util.Map;

import eu.pelravex.vas.model.ValueMap;

public class LabeledValueImpl<V> extends ValueMap implements LabeledValue<V>
{
	private CharSequence label;
	private Class<V> valueClass;

	public LabeledValueImpl(Map<String, Object> values, Class<V> valueClass, CharSequence label)
	{
		super(values);
		setValues(valueClass, label);
	}

	private void setValues(Class<V> valueClass, CharSequence label)
	{
		this.valueClass = valueClass;
		this.label = label;
	}

	@Override
	public CharSequence getLabel()
	{
		return label;
	}

	@Override
	public V getValue()
	{
		return getValue("VALUE", valueClass);
	}
}
