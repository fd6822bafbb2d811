/*
 * Shows repertory days as scrollable tabs, one RepertoryListFragment page per day, with a sort
 * action in the menu. After the activity is created, a RepertoryDaysLoader loads the stored days.
 * accept and onDaysLoaded take the result, set the tab model and offer sorting only for non-empty
 * data. A mode picked in the sort dialog comes back through SortDialogListener to applySortMode,
 * which stores it in the DayPagerAdapter and notifies the registered SortModeListeners. The mode
 * id is copied out in onPause, saved with instance state and used to seed a new adapter.
 */
package eu.pelravex.vas.events.repertory;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.format.DateFormat;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.events.model.RepertoryDays;
import eu.pelravex.vas.events.model.RepertoryDays.Day;
import eu.pelravex.vas.events.repertory.RepertoryCallbacks.SortModeListener;
import eu.pelravex.vas.h.TextListenerProvider;
import eu.pelravex.vas.locations.LocationCallback;
import eu.pelravex.vas.model.ListDataProvider;
import eu.pelravex.vas.model.objects.AbsListInfo.SortMode;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.ui.dialog.select.SelectableListDialog;
import eu.pelravex.vas.ui.tabs.FragmentListPagerAdapter;
import eu.pelravex.vas.ui.tabs.ScrollableTabsFragment;
import eu.pelravex.vas.windows.VasWindows;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RepertoryFragment extends ScrollableTabsFragment<RepertoryDays.Day> implements Consumer,
		RepertoryCallbacks.SortModeListenerRegistry, LocationCallback {
	private static final String KEY_MODE_ID = "KEY_MODE_ID";
	private static final String REPERTORY_TABS_FRAGMENT_TAG = "RepertoryActivity.REPERTORY_TABS_FRAGMENT_TAG";
	private static final String DIALOG_TAG = "sort_modes_dialog";

	/**
	 * The same instance is used when the dialog is shown and when it is attached again by tag in
	 * onActivityCreated.
	 */
	private final DialogEventAdapter sortDialogListener = new SortDialogListener(this);
    private RepertoryDaysActions presenter;
	private MenuItem sortMenuItem;
	/**
	 * The fragment's copy of the sort mode id. The live value sits in DayPagerAdapter.modeId and
	 * is copied here in onPause, saved in onSaveInstanceState and passed to createPagerAdapter.
	 */
	private long modeId = 0L;
	private boolean sortEnabled;
	private List<SortModeListener> modeListeners = new LinkedList<SortModeListener>();

	private MenuItem createSortMenuItem(final Menu menu) {
		MenuItem menuItem = menu.add(getString(AppResourceIds.StringIds.sort));
		ViewStyles.applyMenuItemStyle(getStyleSheet(), "SortItem", menuItem);
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		// Visibility follows sortEnabled, so an item created after the days have loaded shows at
		// once, and one created earlier stays hidden until onDaysLoaded.
		menuItem.setOnMenuItemClickListener(new SortMenuClickListener(this)).setVisible(sortEnabled);
		return menuItem;
	}

	void applySortMode(SortMode sortMode) {
		// Listeners hear only of a real change; picking the mode that is already active does
		// nothing.
		if (sortMode.getId() != getDayPagerAdapter().modeId) {
			getDayPagerAdapter().modeId = sortMode.getId();
			for (SortModeListener sortModeListener : modeListeners) {
				sortModeListener.onModeChanged(sortMode.getId());
			}
		}
	}

	private void initLoader() {
		presenter = new RepertoryDaysLoader(this, RepertoryOperations.createDaysOperation(getFragmentHelper()));
		presenter.loadStoredDays();
	}

	final void showSortDialog() {
		// Ids 0 and 1 are the values kept in modeId, which starts at 0, so by-title is the
		// default.
		List<SortMode> sortModes = new ArrayList<SortMode>(2);
		sortModes.add(new SortMode(0L, getString(StringIds.event_by_title)));
		sortModes.add(new SortMode(1L, getString(StringIds.event_by_hour)));
		SortMode selected = null;
		// Preselects the entry whose id equals the adapter's mode: modeId 1 selects the by-hour
		// entry, and an id matching neither leaves selected null.
		for (SortMode sortMode : sortModes) {
			if (sortMode.getId() == getDayPagerAdapter().modeId) {
				selected = sortMode;
				break;
			}
		}
		getDialogHost().showDialogAsync(DIALOG_TAG, SelectableListDialog.newInstance(sortModes, selected, getString(StringIds.sort)), sortDialogListener);
	}

	private TextListenerProvider getDataService() {
		return getComponent(TextListenerProvider.class);
	}

	@Override
	protected FragmentListPagerAdapter<Day> createPagerAdapter(FragmentManager fragmentManager) {
		return new DayPagerAdapter(fragmentManager, modeId);
	}

	public void onDaysLoaded(RepertoryDays days) {
		setModel(days);
		// An empty data list turns sorting off.
		sortEnabled = !CollectionUtils.isEmpty(days.getData());
		// Before onCreateOptionsMenu runs, the item does not exist yet; createSortMenuItem then
		// reads sortEnabled itself.
		if (sortMenuItem != null) {
			sortMenuItem.setVisible(sortEnabled);
			getBaseActivity().supportInvalidateOptionsMenu();
		}
	}

	@Override
	public void addSortModeListener(SortModeListener listener) {
		modeListeners.add(listener);
	}

	@Override
	public void removeSortModeListener(SortModeListener listener) {
		modeListeners.remove(listener);
	}

	@Override
	public void accept(Object value) {
		// Any value other than RepertoryDays makes this cast throw ClassCastException.
		onDaysLoaded((RepertoryDays) value);
	}

	@Override
	public void onConfirmed() {
		// Relies on presenter, which initLoader sets during onActivityCreated.
		presenter.reloadDays();
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.EVENTS_REPERTORY.getWindowName();
	}

	@Override
	public CharSequence getText() {
		return getString(AppResourceIds.StringIds.event_repertory_empty);
	}

	protected DayPagerAdapter getDayPagerAdapter() {
		// Calls the base getter directly, not the override below, which delegates back here and
		// would otherwise recurse.
		return (DayPagerAdapter) super.getPagerAdapter();
	}

	@Override
	protected FragmentListPagerAdapter getPagerAdapter() {
		return getDayPagerAdapter();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		getDialogHost().attachListener(DIALOG_TAG, sortDialogListener);
		initLoader();
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			// Restored before super.onCreate, so the saved id is already in place if the base
			// class builds the pager adapter during its own onCreate.
			modeId = savedInstanceState.getLong(KEY_MODE_ID);
		}
		super.onCreate(savedInstanceState);
		requireComponents(TextListenerProvider.class);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		sortMenuItem = createSortMenuItem(menu);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Copies the adapter's current mode out so that onSaveInstanceState stores the latest
		// choice.
		modeId = getDayPagerAdapter().modeId;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putLong(KEY_MODE_ID, modeId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		TextListenerProvider service = getDataService();
		// Publishes the repertory title under REPERTORY_TABS_FRAGMENT_TAG; onStop passes the same
		// tag to onText.
		service.getListener().onTextChanged(REPERTORY_TABS_FRAGMENT_TAG, getContext().getResources().getString(StringIds.event_repertory));
		super.onStart();
	}

	@Override
	public void onStop() {
		getDataService().getListener().onText(REPERTORY_TABS_FRAGMENT_TAG);
		super.onStop();
	}

	/**
	 * Keeps its own modeId, seeded from the fragment and changed by applySortMode; each page it
	 * creates gets the value current at that moment.
	 */
	private class DayPagerAdapter extends FragmentListPagerAdapter<Day> {
		private long modeId;

		public DayPagerAdapter(FragmentManager fm, long modeId) {
			super(fm);
			this.modeId = modeId;
		}

		@Override
		public Fragment getItem(int position) {
			return RepertoryListFragment.newInstance(getItems().get(position).getDate(), modeId);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			Day d = getItems().get(position);
			// Today's tab shows the localized "today" string; other days show the abbreviated
			// weekday followed by the two-digit day and month.
			return d.isToday() ? getString(AppResourceIds.StringIds.date_today) : DateFormat.format("E dd.MM", d.getDate());
		}
	}

}
