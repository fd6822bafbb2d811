/*
 * Turns an identified model into a double-line category row whose subtitle joins a label from the
 * subclass with the item's numeric id. A null model gives null, and every row except the first one
 * converted is created hidden.
 */
package eu.pelravex.vas.items.list;

import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.DoubleLineItem;
import eu.pelravex.vas.model.objects.IdentifiedItem;
import eu.pelravex.vas.utils.NumberUtils;

public abstract class AbstractListItemFactory<T> implements ItemConverter<T> {
	protected abstract String getSubtitleLabel();

	private BaseListItem createCategoryItem(IdentifiedItem identifiedItem, boolean isFirstItem) {
		String categoryName = identifiedItem.getName();
		Integer numericId = identifiedItem.getNumericId();
		// The subtitle exists only when NumberUtils.isNonZero accepts the id. For example, label
		// "Category" and id 42 give "Category 42"; otherwise the subtitle is null.
		DoubleLineItem listItem = DoubleLineItem.create(identifiedItem, categoryName,
				NumberUtils.isNonZero(numericId) ? getSubtitleLabel() + " " + numericId : null, identifiedItem.getIdentifier(), "ListItemCategory");
		// Only the row flagged as first stays visible, so later rows start out hidden.
		if (!isFirstItem) {
			listItem.hide();
		}
		return listItem;
	}

	@Override
	public BaseListItem convertModel(IdentifiedItem identifiedModel, boolean isFirstItem) {
		BaseListItem listItem = null;
		// A null model yields a null row instead of throwing.
		if (identifiedModel != null) {
			listItem = createCategoryItem(identifiedModel, isFirstItem);
		}
		return listItem;
	}
}
