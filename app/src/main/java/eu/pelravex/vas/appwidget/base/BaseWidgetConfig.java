package eu.pelravex.vas.appwidget.base;

import android.app.Service;

import eu.pelravex.android.style.Named;

/**
 * Provides widget context {@link Named} attributes.
 */
public abstract class BaseWidgetConfig implements Named, ProviderRegistry{
	
	/**
	 * @return Title which should be displayed in configuration activity.
	 */
	public abstract String getTitle();
	
	/**
	 * Provides {@link Service} class reference that widget customisation should be configured in.
	 * 
	 * @return {@link Service} reference that is needed for customisation of the widget. 
	 */
	public abstract Class<? extends Service> getServiceClass();
	
}
