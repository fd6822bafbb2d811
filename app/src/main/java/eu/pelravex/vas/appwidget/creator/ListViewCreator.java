package eu.pelravex.vas.appwidget.creator;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import eu.pelravex.android.utils.CompatUtils;
import eu.pelravex.vas.base.Emptiable;

/**
 * This binds the layout view not only as {@link RemoteViews} instance, but also
 * uses the additional suggested {@link RemoteViewsService} mechanism which is
 * required for loading more complex views such as <code>ListView</code>. In
 * order to use it correctly it should be registered before creating the custom
 * {@link RemoteViews} using the
 * {@link ListViewCreator#setPendingTemplate(PendingIntent)}.
 */
public abstract class ListViewCreator extends WidgetViewCreator {

	/**
	 * Set via setPendingTemplate; bindContent binds nothing until both this and providerClass are
	 * non-null.
	 */
	private PendingIntent pendingTemplate;

	private Class<? extends RemoteViewsService> providerClass;

	/**
	 * providerClass is the RemoteViewsService that fills android.R.id.list. A null value leaves
	 * content unbound, and the empty and unconfigured paths then only hide the list.
	 */
	protected ListViewCreator( String key, int appWidgetId, Emptiable data, Class<? extends RemoteViewsService> providerClass ) {
		super( key, appWidgetId, data );
		this.providerClass = providerClass;
	}

	/**
	 * Appropriately sets the {@link RemoteViews} adapter using the provided
	 * mechanism.
	 */
	private void bindRemoteAdapter( RemoteViews views, Context context, String key ) {

		if( providerClass == null ) {
			return;
		}
		Intent intent = new Intent( context, providerClass );
		// An unconfigured widget passes a null key here, so the service receives a null EACtx
		// extra.
		intent.putExtra( "EACtx", key );
		intent.putExtra( AppWidgetManager.EXTRA_APPWIDGET_ID, getAppWidgetId() );

		// create random data scheme to distinguish the intents (to avoid
		// caching) ('intent.toUri' is not distinguishing)
		intent.setData( Uri.parse( intent.toUri( Intent.URI_INTENT_SCHEME ) + views.toString() ));
		// sets the class which will init for listview
		CompatUtils.setRemoteAdapter( getAppWidgetId(), views, intent, android.R.id.list );

	}

	/**
	 * Binds the appropriate adapters and hides the shown collection. The
	 * possible cases of hiding are when the <code>emptiable</code> data is empty
	 * or the widget is not configured.
	 */
	private void bindAdapterHidden( RemoteViews views, Context context, String key ) {
		// set the class which will init for listview
		bindRemoteAdapter( views, context, key );
		// hide the list when its empty
		views.setViewVisibility( android.R.id.list, View.INVISIBLE );
	}

	/**
	 * Applies the template creator as pending intents in order to allow the
	 * possibility of processing the views as template with their data already
	 * filled.
	 */
	public void setPendingTemplate( PendingIntent pendingTemplate ) {
		// Must be called before createViews, or bindContent leaves the list without an adapter or
		// click template.
		this.pendingTemplate = pendingTemplate;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * eu.pelravex.vas.appwidget.creator.WidgetBinder#bindContent(android.widget
	 * .RemoteViews, android.content.Context)
	 */
	@Override
	public void bindContent( RemoteViews views, Context context ) {

		if( providerClass != null && pendingTemplate != null ) {

			// The list falls back to the shared empty view whenever its adapter reports no rows.
			views.setEmptyView( android.R.id.list, getEmptyViewId() );

			// ensure that the view is visible since it could be hidden before
			// 'bindAdapterHidden';
			views.setViewVisibility( android.R.id.list, View.VISIBLE );
			bindRemoteAdapter( views, context, getKey() );
			// instantiate listview with templates
			views.setPendingIntentTemplate( android.R.id.list, pendingTemplate );

		}

	}

	/*
	 * (non-Javadoc)
	 * @see
	 * eu.pelravex.vas.appwidget.creator.WidgetViewCreator#bindEmpty(android.
	 * widget.RemoteViews, android.content.Context)
	 */
	@Override
	public void bindEmpty( RemoteViews views, Context context ) {
		// The adapter is still bound while the list is hidden, so the list can fill once content
		// is bound later.
		bindAdapterHidden( views, context, getKey() );
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * eu.pelravex.vas.appwidget.creator.WidgetViewCreator#bindUnconfigured(android
	 * .widget.RemoteViews, android.content.Context)
	 */
	@Override
	public void bindUnconfigured( RemoteViews views, Context context ) {
		bindAdapterHidden( views, context, null );
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * eu.pelravex.vas.appwidget.creator.WidgetViewCreator#bindCommon(android.
	 * widget.RemoteViews, android.content.Context)
	 */
	@Override
	public void bindCommon( RemoteViews views, Context context ) {
		// 'No implementation';
	}

}
