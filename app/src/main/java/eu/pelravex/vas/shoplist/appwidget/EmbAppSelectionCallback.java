/*
 * Receives the result of the embedded-app lookup, split by how many apps were found.
 */
package eu.pelravex.vas.shoplist.appwidget;

import eu.pelravex.vas.shoplist.model.ShopListEmbApps.App;

import java.util.List;

public interface EmbAppSelectionCallback {

    void onNoApps();

    void onSingleApp(App app);

    void onMultipleApps(List<App> apps);

}
