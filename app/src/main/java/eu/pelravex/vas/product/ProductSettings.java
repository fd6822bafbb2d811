/*
 * Static lookups for product display. Currency and status visibility come from the app context's
 * settings, and whether units show on lists comes from a boolean resource.
 */
package eu.pelravex.vas.product;

import eu.pelravex.vas.R;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.system.VasContext;

public class ProductSettings {

    public static Money.Currency getCurrency(AppContext context) {
        return context.getSettings().getCurrency();
    }

    public static boolean isShowUnitsOnList() {
        return VasContext.getInstance().getResources().getBoolean(R.bool.show_product_units_on_list);
    }

    public static boolean isFeatureEnabled(AppContext context) {
        return context.getSettings().isShowStatuses();
    }
}
