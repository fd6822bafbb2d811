/*
 * Hosts the places list: it adds a PlacesListFragment to the container, builds the list
 * controller, and in onCreate attaches a location status bar and a small cart summary. The cart
 * summary is filled by one request whose result flows through CartSummaryCallback to the styler;
 * the same styler is also wrapped in a CartSyncListener registered on the query. The about menu
 * entry depends on the helper that onCreate creates.
 */
package eu.pelravex.vas.places.list;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.about.MerchantMenuItemListener;
import eu.pelravex.vas.base.components.ActivityController;
import eu.pelravex.vas.base.components.NetworkQueries;
import eu.pelravex.vas.base.components.SimpleBaseComponent;
import eu.pelravex.vas.cart.CartSyncListener;
import eu.pelravex.vas.cart.CartSummaryNavigator;
import eu.pelravex.vas.cart.model.CartSummaryResult;
import eu.pelravex.vas.cart.summary.CartSummaryLoader;
import eu.pelravex.vas.cart.summary.CartSummarySmall;
import eu.pelravex.vas.cart.summary.CartSummaryStyler;
import eu.pelravex.vas.items.list.BaseItemsListActivity;
import eu.pelravex.vas.items.list.CategoryListController;
import eu.pelravex.vas.locations.LocationStatusBar;

public class PlacesListActivity extends BaseItemsListActivity {

	private MerchantMenuItemListener aboutHelper;

	@Override
	protected void configureTransaction(FragmentTransaction ft) {
		PlacesListFragment merchantFragment = PlacesListFragment.createRefreshTask();
		// The fragment goes into the same container that the status bar is later attached to.
		ft.add(getFragmentContainerId(), merchantFragment, "PlacesListFragment$FragmentTag");
	}

	@Override
	protected ActivityController createController() {
		return new SimpleBaseComponent(this);
	}

	@Override
	protected CategoryListController createListController() {
		return new CategoryListController(getController(), null, getController().getActionResults());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// If the helper has not been created yet, the about item is skipped and only the base menu
		// is built.
		if (aboutHelper != null) {
			aboutHelper.addMenuItem(menu);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.fragment_activity_vertical;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		aboutHelper = new MerchantMenuItemListener(getWindowCaller(), this);

		// One inflated summary view is shared: the status bar receives it and the styler fills it.
		CartSummarySmall summarySmall = CartSummarySmall.inflate(getLayoutInflater());
		LocationStatusBar statusBar = new LocationStatusBar(getController().getWindowStarter(),
				getListController(),
				VasContext.getInstance().getLocationStorage(),
				getAppContext(),
				getController().createEventSource(),
				summarySmall);
		// The bar is attached to the fragment container and action bar first, then styled with the
		// LocationStatus child of the window style.
		statusBar.attach((ViewGroup) findViewById(getFragmentContainerId()), getSupportActionBar());
		statusBar.initialize(getWindowStyle().child("LocationStatus"));

		CartSummaryStyler summaryStyler = new CartSummaryStyler(summarySmall);
		// The styler gets the currency setting and a navigator before the request below is made,
		// so any result the request delivers finds it configured.
		summaryStyler.configure(getWindowStyle(), getAppContext().getSettings().getCurrency(), new CartSummaryNavigator(getWindowCaller()));
		// The query is typed to CartSummaryResult, and the styler is wrapped as a sync listener on
		// it as well as receiving the callback.
		Loader cartAmountLoader = NetworkQueries.createQuery(getController(), CartSummaryResult.class, new CartSyncListener(summaryStyler));
		// No extra argument is given to the request; the callback alone carries the result back.
		new CartSummaryLoader(cartAmountLoader, getController())
				.request(new CartSummaryCallback(this, summaryStyler), null);
	}

}
