/*
 * Hosts the repertory screen: a tabs fragment added under a fixed tag, a location status bar, an
 * about menu item and a pane for product details. Selecting an event time opens the event plan
 * window for that event id, while showProductDetails shows event details in the pane. Titles are
 * kept in titleMap, keyed by fragment tag, and each TextListener from getListener restores the
 * repertory title when the details tag is reported. The pane callbacks hide the location bar while
 * details show, except on a tablet with compact layout.
 */
package eu.pelravex.vas.events.repertory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;

import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.about.MerchantMenuItemListener;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.events.EventDetailsFragment;
import eu.pelravex.vas.events.model.RepertoryEvents;
import eu.pelravex.vas.events.plan.EventPlanActivity;
import eu.pelravex.vas.fragments.pane.FragmentPane;
import eu.pelravex.vas.fragments.pane.PaneDispatcher;
import eu.pelravex.vas.locations.LocationCallback;
import eu.pelravex.vas.locations.LocationStatusBar;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.details.BaseProductDetailsFragment;
import eu.pelravex.vas.h.CharSequenceListener;
import eu.pelravex.vas.h.TextListener;
import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.util.HashMap;
import java.util.Map;

public class RepertoryActivity extends HomeAsUpEnabledActivity
		implements ProductSelectionListener, CharSequenceListener, LocationCallback {

	private LocationStatusBar locationPresenter;

	private MerchantMenuItemListener aboutPresenter;

	private FragmentPane<BaseProductDetailsFragment> pane;

	/**
	 * Shared with each RepertoryDetailsListener, which reads the repertory tabs title from it.
	 */
	Map<String, CharSequence> titleMap = new HashMap<String, CharSequence>();

	private class ProductPaneCallbacks extends FragmentPane<BaseProductDetailsFragment> {

		/**
		 * Computed once when the pane callbacks are built in onCreate; true only on a tablet using
		 * the compact layout.
		 */
		private final boolean singlePane =
				DeviceUtils.isTablet(RepertoryActivity.this) && DeviceUtils.isCompactLayout();

		public ProductPaneCallbacks() {
			super(RepertoryActivity.this);
		}

		@Override
		protected void onShow() {
			if (!singlePane)
				locationPresenter.setVisible(false);
		}

		@Override
		protected void onHide() {
			if (!singlePane)
				locationPresenter.setVisible(true);
		}
	}

	private void setupLocationBar() {
		locationPresenter = new LocationStatusBar(getController().getWindowStarter(), this,
				VasContext.getInstance().getLocationStorage(), getAppContext(), getController().createEventSource());
		// Attached over the fragment container and the action bar, then styled from the
		// LocationStatus part of the window style.
		locationPresenter.attach((ViewGroup) findViewById(getFragmentContainerId()), getSupportActionBar());
		locationPresenter.initialize(getWindowStyle().child("LocationStatus"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		aboutPresenter = new MerchantMenuItemListener(getWindowCaller(), this);
		// The location bar is set up before the pane is attached, since the pane callbacks call
		// setVisible on it.
		setupLocationBar();

		pane = new ProductPaneCallbacks();
		pane.attach();
	}

	@Override
	public void onCharSequence(CharSequence title) {
		setTitle(title);
	}

	@Override
	protected void configureTransaction(FragmentTransaction transaction) {
		// This tag must match the lookup in onConfirmed and the key read by
		// RepertoryDetailsListener.
		transaction.add(getFragmentContainerId(), new RepertoryFragment(), "RepertoryActivity.REPERTORY_TABS_FRAGMENT_TAG");
	}

	@Override
	public void onConfirmed() {
		Fragment fragment = getSupportFragmentManager()
				.findFragmentByTag("RepertoryActivity.REPERTORY_TABS_FRAGMENT_TAG");
		// Forwards only to a fragment that exists and is added; otherwise the confirmation is
		// dropped.
		if (fragment != null && fragment.isAdded())
			((RepertoryFragment) fragment).onConfirmed();
	}

	@Override
	public TextListener getListener() {
		// A new listener on each call, all sharing the same titleMap.
		return new RepertoryDetailsListener(this, this, titleMap);
	}

	@Override
	public void showProductDetails(long productId) {
		// The product id is paired with type 0 both for the fragment and for the pane dispatcher;
		// the tag is what RepertoryDetailsListener compares against.
		pane.showDetails(EventDetailsFragment.newInstance(new ProductWithTypeRepresentation(productId, 0L)),
				"BaseProductDetailsFragment$FRAGMENT_TAG", new PaneDispatcher(
						new ProductWithTypeRepresentation(productId, 0L)));
	}

	@Override
	protected int getLayoutId() {
		// Compact layouts use the side fragments layout, others the vertical one.
		return DeviceUtils.isCompactLayout() ?
				LayoutIds.side_fragments_activity :
				LayoutIds.fragment_activity_vertical;
	}

	@Override
	public void onEventSelected(RepertoryEvents.Event entry) {
		// The handler carries just the event id; the launch takes the default choice.
		IntentHandler handler = EventPlanActivity.forEventId(entry.getEventId());
		getWindowCaller().builderWithAction(VasWindows.Activities.EVENT_PLAN, handler).prepare().chooseDefault().call();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (aboutPresenter != null)
			aboutPresenter.addMenuItem(menu);
		return super.onCreateOptionsMenu(menu);
	}
}
