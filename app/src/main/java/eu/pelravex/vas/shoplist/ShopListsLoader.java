/*
 * Loads shop lists for one app context, refreshes the app widgets and passes the result on.
 * loadShopLists stores the caller's listener, forces a refresh of the query handle when asked, and
 * submits the same query with itself as consumer. The result comes back through accept, is cached
 * and broadcast for the widgets, and is then handed to the stored listener.
 */
package eu.pelravex.vas.shoplist;

import android.content.Context;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.appwidget.update.WidgetBroadcaster;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.RequestOperation;
import eu.pelravex.vas.shoplist.appwidget.ShopListsWidget;
import eu.pelravex.vas.shoplist.appwidget.ShopListsWidgetConfiguration;
import eu.pelravex.vas.shoplist.model.ShopLists;
import eu.pelravex.vas.shoplist.model.ShopListsQuery;
import eu.pelravex.vas.shoplist.model.ShopListsResult;
import eu.pelravex.vas.system.VasContext;

public class ShopListsLoader extends RequestOperation implements Consumer {

  private String embAppId;
  /**
   * One query object is reused for every request, whatever the refresh flag.
   */
  private ShopListsQuery query = new ShopListsQuery();
  private Consumer<? super ShopListsResult> resultListener;
  private ShopListsWidget appWidgetUpdater = new ShopListsWidget();
  private WidgetBroadcaster widgetUpdater = new WidgetBroadcaster(new ShopListsWidgetConfiguration());

  public ShopListsLoader(Loader<? super ShopListsQuery, ShopListsResult> loader,
      ContextInfoProvider contextInfoProvider, String embAppId) {
    super(loader, contextInfoProvider);
    this.embAppId = embAppId;
  }

  protected ShopListsQuery getQuery(Boolean refresh) {
    return query;
  }

  public void loadShopLists(Consumer<? super ShopListsResult> listener, Boolean refresh) {
    // Replaces any earlier listener, so results go to whoever called last.
    resultListener = listener;
    if (refresh != null && refresh) {
      handleFor(query, listener).refresh();
    }
    // Calls the superclass directly, because calling this.request would loop back into
    // loadShopLists.
    super.request(this, refresh);
  }

  @Override
  public void request(Consumer callback, Object refresh) {
    // refresh must be a Boolean or null, where null means no refresh. Any other type throws
    // ClassCastException.
    loadShopLists(callback, (Boolean) refresh);
  }

  public void onShopListsLoaded(ShopListsResult shopListsResult) {
    updateWidgets(shopListsResult.getResult());
    // resultListener is set only by loadShopLists, so that call must come first.
    resultListener.accept(shopListsResult);
  }

  private void updateWidgets(ShopLists shopLists) {
    Context context = VasContext.getInstance().getBaseContext();
    // The cache is written before the update broadcast is sent.
    appWidgetUpdater.saveToCache(context, embAppId, shopLists);
    this.widgetUpdater.broadcastUpdate(context, embAppId);
  }

  @Override
  protected ContextAware createRequest(Object refresh) {
    return getQuery((Boolean) refresh);
  }

  @Override
  public void accept(Object the) {
    onShopListsLoaded((ShopListsResult) the);
  }

}
