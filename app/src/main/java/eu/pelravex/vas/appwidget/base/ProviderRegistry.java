/*
 * Supplies the widget provider class used for a widget configuration.
 */
package eu.pelravex.vas.appwidget.base;

public interface ProviderRegistry {
	Class<? extends BaseAppWidgetProvider> getProviderClass();
}
