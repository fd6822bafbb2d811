/*
 * A Binder that also exposes the image section item it fills.
 */
package eu.pelravex.vas.product.list.items;

import eu.pelravex.vas.items.list.ImageSectionItem;
import eu.pelravex.vas.ui.Binder;

public interface ItemsSource<T> extends Binder<T> {
	ImageSectionItem<?> getItems();
}
