/*
 * Joins building a placeholder view with binding an item into it.
 */
package eu.pelravex.vas.ui.adapter;

import eu.pelravex.form.ViewSupplier;
import eu.pelravex.vas.ui.ViewBiConsumer;

public interface SubstituteItem<T extends Object> extends ViewSupplier, ViewBiConsumer<T> {
}
