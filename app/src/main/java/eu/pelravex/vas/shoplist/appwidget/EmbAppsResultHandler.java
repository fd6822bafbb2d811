/*
 * Turns a loaded ShopListEmbApps into exactly one callback, chosen by how many apps it holds.
 */
package eu.pelravex.vas.shoplist.appwidget;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.shoplist.model.ShopListEmbApps;
import eu.pelravex.vas.shoplist.model.ShopListEmbApps.App;

public class EmbAppsResultHandler implements Consumer {

    private EmbAppSelectionCallback callback;
    
    public EmbAppsResultHandler(EmbAppSelectionCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void accept(final Object value) {
        final ShopListEmbApps availableApps = (ShopListEmbApps)value;
        dispatchApps(availableApps);
    }

    public void dispatchApps(final ShopListEmbApps availableApps) {
        // Zero apps means failure and one app is selected directly. Two or more, for example
        // three, pass the whole list so the user can pick.
        switch(availableApps.getApps().size()) {
            case 0:
                callback.onNoApps();
                break;
            case 1:
                final App app = availableApps.getApps().get(0);
                callback.onSingleApp(app);
                break;
            default:
                callback.onMultipleApps(availableApps.getApps());
        }
    }

}
