/*
 * Widget data cache holding ShopLists, configured by ShopListsWidgetConfiguration; getDataClass
 * tells the base which type to store.
 */
package eu.pelravex.vas.shoplist.appwidget;

import eu.pelravex.vas.appwidget.WidgetDataCache;
import eu.pelravex.vas.shoplist.model.ShopLists;

public class ShopListsWidget extends WidgetDataCache<ShopLists> {

	public ShopListsWidget() {
		super(new ShopListsWidgetConfiguration());
	}

	@Override
	protected Class<ShopLists> getDataClass() {
		return ShopLists.class;
	}

}
