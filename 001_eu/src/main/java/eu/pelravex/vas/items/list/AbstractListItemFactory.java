package eu.pelravex.vas.items.list;

import eu.pelravex.vas.list.items.ListItem;
import eu.pelravex.vas.list.items.SimpleListItem;
import eu.pelravex.vas.model.objects.IdentifiedItem;
import eu.pelravex.vas.utils.NumberUtils;

public abstract class AbstractListItemFactory<T> implements ItemConverter<T> {
	protected abstract String getSubtitleLabel();

	private ListItem createCategoryItem(IdentifiedItem identifiedItem, boolean isFirstItem) {
		String categoryName = identifiedItem.getName();
		Integer numericId = identifiedItem.getNumericId();
		// The subtitle is set only for a non-zero id; for example, a label "Items" with id 12
		// gives "Items 12". Otherwise it is null.
		SimpleListItem listItem = SimpleListItem.create(identifiedItem, categoryName,
				NumberUtils.isNonZero(numericId) ? getSubtitleLabel() + " " + numericId : null, identifiedItem.getType(), "ListItemCategory");
		// Only the first item stays visible; every later item is hidden.
		if (!isFirstItem) {
			listItem.hide();
		}
		return listItem;
	}

	@Override
	public ListItem convertModel(IdentifiedItem identifiedModel, boolean isFirstItem) {
		ListItem listItem = null;
		// A null model yields null rather than an item.
		if (identifiedModel != null) {
			listItem = createCategoryItem(identifiedModel, isFirstItem);
		}
		return listItem;
	}
}
