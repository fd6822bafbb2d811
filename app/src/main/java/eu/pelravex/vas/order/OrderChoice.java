package eu.pelravex.vas.order;

import eu.pelravex.form.ValueGetter;
import eu.pelravex.vas.adapters.Labeled;

/**
 * A selectable option; LabeledOrderBinder matches items by getValue and shows getLabel as the
 * second text.
 */
public interface OrderChoice extends ValueGetter<String>, Labeled {}
