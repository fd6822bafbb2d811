/*
 * Configuration activity that waits until the context launcher reports ready, then sets up the
 * action bar and shows the widget selection fragment for the widget id in the launching intent.
 * onCreate marks the result as canceled first, so it stays canceled unless it is set again later.
 * On recreation the fragment is found by its tag and reused; otherwise a new one is added, built
 * from the id and the config that initialize returns.
 */
package eu.pelravex.vas.appwidget.base;

import eu.pelravex.vas.R;
import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.base.components.ActivityController;
import eu.pelravex.vas.base.components.SimpleBaseComponent;
import eu.pelravex.vas.base.components.TopBarMode;
import eu.pelravex.vas.shoplist.appwidget.EmbAppWidgetSelectionFragment;

/**
 * Base implementation of widget configuration activity that displays the
 * widget selection fragment.
 */
public abstract class EmbAppWidgetConfigurationActivity extends WidgetContextLauncher {

	private void setupActionBar() {
		getTopBarMode().build( this );
		getSupportActionBar().setDisplayShowTitleEnabled( true );
	}

	@Override
	protected ActivityController createController() {
		return new SimpleBaseComponent( this );
	}

	@Override
	protected TopBarMode getTopBarMode() {
		return TopBarMode.ACTION_BAR;
	}

	@Override
	protected void onContextReady() {
		setupActionBar();
		// The action bar is set up before super, because super calls applyDefaultContext, and that
		// shows the fragment.
		super.onContextReady();
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.one_fragment_activity;
	}

	@Override
	protected void applyDefaultContext() {
		showSelectionFragment();
	}

	private void showSelectionFragment() {
		// Reusing the tagged fragment after recreation keeps a second copy from being added to the
		// container.
		EmbAppWidgetSelectionFragment fragment = (EmbAppWidgetSelectionFragment) getSupportFragmentManager().findFragmentByTag( "EmbAppWidgetSelectionFragment$FragmentTag" );
		if( fragment == null ) {
			fragment = addSelectionFragment();
		}
		// Called on the fragment whether it was found or newly added.
		fragment.onLocationSelected();
	}

	private EmbAppWidgetSelectionFragment addSelectionFragment() {
		Bundle extras = getIntent().getExtras();
		// Stays INVALID_APPWIDGET_ID when the intent carries no extras, and the fragment receives
		// that value.
		int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
		if( extras != null ) {
			appWidgetId = extras.getInt( AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID );

		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		EmbAppWidgetSelectionFragment fragment = EmbAppWidgetSelectionFragment.newInstance( appWidgetId, initialize() );
		ft.add( getFragmentContainerId(), fragment, "EmbAppWidgetSelectionFragment$FragmentTag" );
		ft.commit();
		return fragment;
	}

	/**
	 * Called each time a new selection fragment is created, to supply its widget config.
	 */
	protected abstract BaseWidgetConfig initialize();

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		getSupportActionBar().setIcon( R.drawable.actionbar_app_icon );
		// Canceled comes first, so leaving the activity early reports no configuration.
		setResult( Activity.RESULT_CANCELED );
		// Remove the title from view
		setTitle( "" );
	}
}
