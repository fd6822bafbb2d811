/*
 * Adapts the generic ListViewCreator to shop lists. It supplies the layout and the empty-list
 * text, and attaches ShopListWidgetViews as an extra binder for the title and buttons. Key, widget
 * id, data and the row service pass straight to the parent.
 */
package eu.pelravex.vas.shoplist.appwidget;

import android.content.Context;
import android.widget.RemoteViewsService;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.appwidget.creator.ListViewCreator;
import eu.pelravex.vas.shoplist.model.ShopLists;

public class ShopListsRemoteWidget extends ListViewCreator {

	public ShopListsRemoteWidget(String shopListKey, int widgetId, ShopLists dataObject, Class<? extends RemoteViewsService> dataService) {
		super(shopListKey, widgetId, dataObject, dataService);
		// The binder gets the same widget id and key, so its PendingIntents target this widget
		// instance.
		setExtraBinder(new ShopListWidgetViews(widgetId, shopListKey));
	}

	@Override
	protected String getEmptyText(Context context) {
		return context.getString(AppResourceIds.StringIds.shop_list_global_empty_shop_lists);
	}

	@Override
	protected int getLayoutId() {
		return AppResourceIds.LayoutIds.shop_lists_widget;
	}

}
