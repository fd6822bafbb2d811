package eu.pelravex.vas.appwidget.base;

import android.app.Service;
import android.os.Build;
import android.widget.RemoteViewsService;

import eu.pelravex.android.utils.CompatUtils;

/**
 * Provides necessary configuration needed for (collection) list based widget.
 */
public abstract class ListWidgetConfig extends BaseWidgetConfig {

	/* (non-Javadoc)
	 * @see eu.pelravex.vas.appwidget.base.BaseWidgetConfig#getServiceClass()
	 */
	@Override
	public Class<? extends Service> getServiceClass() {
		// API 11 (Honeycomb) and above get the RemoteViewsService that backs collection views.
		// Older devices get the legacy service class instead.
		return CompatUtils.isSdkAtLeast( Build.VERSION_CODES.HONEYCOMB ) ? getRemoteViewsServiceClass() : getLegacyServiceClass();
	}

	/**
	 * Provides {@link RemoteViewsService} class reference for use on devices with Android API version 11+.
	 * 
	 * @return {@link RemoteViewsService} for use on device with Android API 11+.
	 */
	protected abstract Class<? extends RemoteViewsService> getRemoteViewsServiceClass();

	/**
	 * Provides {@link Service} class reference for use on devices with Android prior to API 11 version.
	 * 
	 * @return {@link Service} for use on device before Android API 11.
	 */
	protected abstract Class<? extends Service> getLegacyServiceClass();

	/**
	 * Provides list widget {@link BaseAppWidgetProvider} class reference for providing particular widget behaviour.
	 * 
	 * @return {@link BaseListAppWidgetProvider} appropriate for this widget configuration.
	 */
	protected abstract Class<? extends BaseListAppWidgetProvider> getListProviderClass();
	
	/* (non-Javadoc)
	 * @see eu.pelravex.vas.appwidget.base.BaseWidgetConfig#getProviderClass()
	 */
	@Override
	public Class<? extends BaseAppWidgetProvider> getProviderClass() {
		// Narrows the provider to a BaseListAppWidgetProvider subclass, so switch-view navigation
		// broadcasts are handled.
		return getListProviderClass();
	}
}
