package eu.pelravex.vas.appwidget.creator;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.base.Emptiable;

public abstract class WidgetViewCreator implements WidgetBinder {

	private String key;

	private int appWidgetId;

	private Emptiable data;

	private WidgetBinder extraBinder;

	public WidgetViewCreator( String key, int appWidgetId, Emptiable data ) {
		this.key = key;
		this.appWidgetId = appWidgetId;
		this.data = data;
	}

	/**
	 * Creates a {@link RemoteViews} instance using the static layout of the
	 * {@link AppWidgetProvider} and populating the GUI according to the
	 * {@link EveryAction} registered context state (when it is unregistered,
	 * when it is empty and when it is not empty).
	 * @return The registered {@link RemoteViews}.
	 */
	public RemoteViews createViews( Context context ) {
		// Order matters: the progress bar is hidden, common bindings run, then exactly one state
		// binding. The extra binder always runs after this creator's own binding, so it can
		// override it.
		RemoteViews views = new RemoteViews( context.getPackageName(), getLayoutId() );
		views.setViewVisibility( IdRes.progress_bar, View.GONE );
		bindCommon( views, context );
		if( extraBinder != null ) {
			extraBinder.bindCommon( views, context );
		}

		// The widget counts as configured only with a non-empty key and non-null data. Otherwise
		// it takes the unconfigured path even if data exists.
		if( StringUtils.isNotEmpty( key ) && data != null ) {
			if( data.isEmpty() ) {

				// The empty view is made visible and given its text before bindEmpty, so
				// subclasses can still change it.
				views.setViewVisibility( android.R.id.empty, View.VISIBLE );
				String emptyText = getEmptyText( context );
				views.setTextViewText( android.R.id.empty, emptyText );
				bindEmpty( views, context );
				if( extraBinder != null ) {
					extraBinder.bindEmpty( views, context );
				}

			} else {
				// The empty view is hidden up front; ListViewCreator later relies on setEmptyView
				// to toggle it.
				views.setViewVisibility( android.R.id.empty, View.INVISIBLE );
				bindContent( views, context );
				if( extraBinder != null ) {
					extraBinder.bindContent( views, context );
				}
			}
		} else {
			bindUnconfigured( views, context );
			if( extraBinder != null ) {
				extraBinder.bindUnconfigured( views, context );
			}
		}
		return views;
	}

	/**
	 * Applies extra layout binder which may be useful for binding commonly used
	 * {@link RemoteViews} layouts such as for-example text fonts or titles.
	 */
	public void setExtraBinder( WidgetBinder extraBinder ) {
		this.extraBinder = extraBinder;
	}

	/**
	 * @return The layout id of the view that this {@link WidgetViewCreator}
	 *         uses as template.
	 */
	protected abstract int getLayoutId();

	/**
	 * @param context
	 *            The {@Link Context} used for obtaining the empty text.
	 * @return The text that will be displayed as empty view when this creator
	 *         {@link Emptiable} is empty.
	 */
	protected String getEmptyText( Context context ) {
		return context.getString( StringIds.list_empty );
	}

	/**
	 * @return The current {@link Emptiable} collection of data used for
	 *         {@link RemoteViews}.
	 */
	protected Emptiable getData() {
		return data;
	}

	/**
	 * @return The id of the view shown when the data is empty.
	 */
	public final int getEmptyViewId() {
		return android.R.id.empty;
	}

	/**
	 * @return The current {@link EveryAction} key used for this creator.
	 */
	protected final String getKey() {
		return key;
	}

	/**
	 * @return The current appWidgetId.
	 */
	protected final int getAppWidgetId() {
		return appWidgetId;
	}

}
