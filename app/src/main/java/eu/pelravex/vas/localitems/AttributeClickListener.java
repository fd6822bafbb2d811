/*
 * Appends each already-built attribute row view to the owning details fragment's property list;
 * the attribute object passed in is not used.
 */
package eu.pelravex.vas.localitems;

import android.view.View;

import eu.pelravex.vas.model.objects.LocalItems.ItemAttribute;
import eu.pelravex.vas.sections.SectionViewBinder;

class AttributeClickListener implements SectionViewBinder<ItemAttribute> {

	final LocalItemDetailsFragment fragment;

	AttributeClickListener(LocalItemDetailsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void bindView(ItemAttribute object, View view) {
		fragment.addPropertyView(view);
	}
}
