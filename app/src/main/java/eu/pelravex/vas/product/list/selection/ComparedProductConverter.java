/*
 * Turns a selected list item whose data is a Product into a ComparedProduct built from its section
 * id, name and boxed section id; SelectionModeFactory passes one shared instance to every mode it
 * builds.
 */
package eu.pelravex.vas.product.list.selection;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.ItemDataExtractor;
import eu.pelravex.vas.product.comparison.ComparedProduct;
import eu.pelravex.vas.product.list.model.Product;

final class ComparedProductConverter implements Converter<BaseListItem, ComparedProduct>
{
	public ComparedProduct toComparedProduct(BaseListItem listItem)
	{
		// Expects the item's data to be a Product; any other data type throws ClassCastException
		// here.
		Product displayModel = (Product) ItemDataExtractor.getInstance().extract(listItem);
		return new ComparedProduct(displayModel.getSectionId(), displayModel.getName(), displayModel.getBoxedSectionId());
	}

	@Override
	public ComparedProduct convert(BaseListItem from)
	{
		// Only forwards, so both entry points give the same result.
		return toComparedProduct(from);
	}

}
