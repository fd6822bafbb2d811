/*
 * Builds item views for places. On top of the binders the base builder collects, it adds a status
 * binder that reads each item's open state. It replaces the description view with one styled
 * through CompoundDrawableStyle. Items must be both AbsItem and Openable, because the two binders
 * need both.
 */
package eu.pelravex.vas.places;

import android.view.View;

import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.items.AbstractItemViewBuilder;
import eu.pelravex.vas.items.DescriptionItemView;
import eu.pelravex.vas.model.objects.AbsItem;
import eu.pelravex.vas.style.CompoundDrawableStyle;
import eu.pelravex.vas.ui.Binder;

import java.util.List;

/**
 * Item view builder for place items having status icon.
 * 
 * 
 * @param <T>
 *            Type of items.
 */
public abstract class PlaceItemsBase<T extends AbsItem & Openable> extends AbstractItemViewBuilder<T> {

	public PlaceItemsBase(View container) {
		super(container);
	}

	@Override
	protected void collectBinders(List<Binder<? super T>> list, View container) {
		super.collectBinders(list, container);
		// Runs after the superclass has filled the list, so the status icon binder comes after
		// every base binder for the same row.
		list.add(new PlaceStatusHolder<T>(container));
	}

	@Override
	protected Binder<T> createDescriptionView(View container) {
		return new PlaceItemHolder<T>(container);
	}

	private static class PlaceItemHolder<T extends AbsItem & Openable> extends DescriptionItemView<T> {
		public PlaceItemHolder(View container) {
			super(container);

		}

		@Override
		protected Class<? extends TextColorStyle> styleableClass() {
			// The description view looks up its text color styling through CompoundDrawableStyle.
			return CompoundDrawableStyle.class;
		}
	}

}
