package eu.pelravex.vas.appwidget.creator;

import android.content.Context;
import android.widget.RemoteViews;

/**
 * {@link WidgetBinder} is used to bind a particular {@link RemoteViews} components.
 */
public interface WidgetBinder {

	/**
	 * Creates a GUI state in the current {@code context} given the specified data
	 * from {@link Emptiable} when it's not empty.
	 */
	void bindContent(RemoteViews views, Context context);

	/**
	 * Creates a GUI state in the current {@code context} when the widget is not
	 * configured. This is applied to the {@link RemoteViews} in addition to
	 * common {@link WidgetBinder#bindCommon(RemoteViews, Context)} bindings.
	 */
	void bindUnconfigured(RemoteViews views, Context context);

	/**
	 * Binds the GUI common to all widget states. This is applied before the
	 * state-specific bindings.
	 */
	void bindCommon(RemoteViews views, Context context);
	
	/**
	 * Creates a GUI state in the current {@code context} given the specified data
	 * from {@link Emptiable} when it's empty.
	 */
	void bindEmpty(RemoteViews views, Context context);
 
}
