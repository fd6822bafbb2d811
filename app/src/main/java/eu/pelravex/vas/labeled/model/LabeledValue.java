package eu.pelravex.vas.labeled.model;

import eu.pelravex.form.ValueGetter;

/**
 * A label plus a value read through getValue, as AbsLabeledValueView binds it.
 */
public interface LabeledValue<V> extends ValueGetter<V>, HasLabel
{
}
