/*
 * Configuration screen for the shop lists widget. Its only role is to hand the base activity a
 * ShopListsWidgetConfiguration.
 */
package eu.pelravex.vas.shoplist.appwidget;

import eu.pelravex.vas.appwidget.base.BaseWidgetConfig;
import eu.pelravex.vas.appwidget.base.EmbAppWidgetConfigurationActivity;

public class ShopListsWidgetConfActivity extends EmbAppWidgetConfigurationActivity {

    @Override
    protected BaseWidgetConfig initialize() {
        return new ShopListsWidgetConfiguration();
    }

}
