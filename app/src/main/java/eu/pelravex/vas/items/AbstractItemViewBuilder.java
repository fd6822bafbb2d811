/*
 * Subclasses must supply the secondary and value binders and may replace the name or description
 * binder; collectBinders adds whatever these factory methods return, all built on the same view,
 * in one fixed order.
 */
package eu.pelravex.vas.items;

import android.view.View;

import eu.pelravex.vas.model.objects.AbsItem;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.ui.CompositeViewBinder;

import java.util.List;

/**
 * Composite binder for list items: name, secondary, description, value and promotion indicator.
 */
public abstract class AbstractItemViewBuilder<AI extends AbsItem> extends CompositeViewBinder<AI> {

	public AbstractItemViewBuilder(View view) {
		super(view);
	}

	@Override
	protected void collectBinders(List<Binder<? super AI>> bds, View view) {
		bds.add(createNameView(view));

		bds.add(createSecondaryView(view));

		bds.add(createDescriptionView(view));

		bds.add(createValueView(view));

		bds.add(new PromotionItemView<AI>(view));
	}

	protected Binder<? super AI> createNameView(View view) {
		return new NameItemView<AI>(view);
	}

	protected Binder<AI> createDescriptionView(View view) {
		return new DescriptionItemView<AI>(view);
	}

	/**
	 * Unlike createNameView, the abstract factories return Binder<AI> rather than Binder<? super
	 * AI>, so overrides must be typed for the exact item type.
	 */
	protected abstract Binder<AI> createValueView(View view);

	protected abstract Binder<AI> createSecondaryView(View view);
}
