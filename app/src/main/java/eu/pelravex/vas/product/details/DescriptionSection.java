/*
 * Ties a product-details tab to the web description view. The tab host, pager and style sheet go
 * to the tab base class, and the action queue is kept here and passed to each binder that
 * createBinder returns. The section argument plays no part in building a binder.
 */
package eu.pelravex.vas.product.details;

import android.widget.TabHost;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.items.sections.DescriptionWebSection;
import eu.pelravex.vas.model.objects.AbsItemTypes.Section;
import eu.pelravex.vas.model.objects.ItemDescription;
import eu.pelravex.vas.product.details.model.ProductDescription;
import eu.pelravex.vas.ui.Receiver;
import eu.pelravex.vas.ui.tabs.TabHostPagerAdapter;
import eu.pelravex.vas.sections.SectionViewFactory;

/**
 * A tab section whose content is shown by DescriptionWebSection.
 */
@SuppressWarnings("unchecked")
class DescriptionSection extends ProductDetailsTabs<Section> implements SectionViewFactory<ProductDescription, Section> {
	private Queue<? super TypedActionResult> operation;

	DescriptionSection(TabHost th, TabHostPagerAdapter pager, StyleChildren styleSheet, Queue<? super TypedActionResult> p) {
		super(th, pager, styleSheet);
		// Kept for the binders created later, which queue the actions their links trigger.
		operation = p;
	}

	@Override
	public Receiver<ItemDescription> createBinder(Section t) {
		// Each call builds a new web section that shares the fragment's action queue.
		return new DescriptionWebSection(operation);
	}
}
