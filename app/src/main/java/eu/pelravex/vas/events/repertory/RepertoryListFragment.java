/*
 * Lists one day's repertory, either as entries with all their start times or as single upcoming
 * events, depending on the sort mode; any other mode id lists nothing. The day and mode arrive as
 * arguments and are read in onCreate, and mode changes from the host registry are written back
 * into the arguments. In onActivityCreated the fragment builds its view factory and gate, requests
 * the day's events with itself as consumer and marks the first condition; accept then stores the
 * events and marks the second, and onReady reloads the list through fillItems.
 */
package eu.pelravex.vas.events.repertory;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.events.model.RepertoryEvents;
import eu.pelravex.vas.events.model.RepertoryEvents.Entry;
import eu.pelravex.vas.events.model.RepertoryEvents.Event;
import eu.pelravex.vas.fragments.ActivityFragmentHelper;
import eu.pelravex.vas.fragments.FragmentHelper;
import eu.pelravex.vas.fragments.PaginatedListFragment;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.ui.ReadinessGate;
import eu.pelravex.vas.windows.VasWindows;

import java.util.Calendar;
import java.util.List;

public class RepertoryListFragment extends PaginatedListFragment implements Consumer, RepertoryCallbacks.SortModeListener,
		ReadinessGate.Callback {

	/**
	 * Stores the day and mode under KEY_DAY and KEY_MODE_ID, which onCreate reads back.
	 */
	public static RepertoryListFragment newInstance(Calendar day, long sortMode) {
		RepertoryListFragment fragment = new RepertoryListFragment();

		Bundle args = new Bundle();
		args.putSerializable("KEY_DAY", day);
		args.putLong("KEY_MODE_ID", sortMode);
		fragment.setArguments(args);

		return fragment;
	}

	private ReadinessGate loader;

	private EventViewFactory viewFactory;

	private Calendar day;

	private long modeId;

	private RepertoryEvents events;

	private RepertoryCallbacks.SortModeListenerRegistry eventsRegistry;

	private void addEntries(List<BaseListItem> items) {
		// Every entry is listed, whatever the time of its events; passed times are only struck
		// through by the view factory.
		for (Entry entry : events.getEntries())
			items.add(new EventTimesListItem(entry, viewFactory));
	}

	private void addEvents(List<BaseListItem> items) {
		// Passed events are left out entirely here, unlike in entry mode.
		for (Event event : events.getEvents())
			if (!event.isPassed())
				items.add(new EventTimeListItem(event, viewFactory));
	}

	private void loadEvents() {
		RepertoryOperations.createEventsOperation(getFragmentHelper()).request(this, day);
	}

	@Override
	public void onModeChanged(long modeId) {
		this.modeId = modeId;
		// Saved into the arguments so a recreated fragment starts in the new mode.
		getArguments().putLong("KEY_MODE_ID", modeId);
		// Until the events arrive there is nothing to list; onReady reloads with this mode.
		if (events != null)
			reload();
	}

	public void setEvents(RepertoryEvents events) {
		this.events = events;
		loader.markSecondReady();
	}

	@Override
	protected void fillItems(List<BaseListItem> items) {
		// mode 1 lists single events, mode 0 lists entries with all their start times
		if (modeId == 1L)
			addEvents(items);
		else if (modeId == 0L)
			addEntries(items);
	}

	@Override
	public void accept(Object data) {
		// Receives the events result; the cast expects RepertoryEvents.
		setEvents((RepertoryEvents) data);
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.EVENTS_REPERTORY_LIST.getWindowName();
	}

	@Override
	public CharSequence getText() {
		return getString(StringIds.event_repertory_empty);
	}

	@Override
	public void onReady() {
		reload();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		requireComponents(ProductSelectionListener.class);
		viewFactory = new EventTimeViewBinder((EventSelectionListener) getComponent(ProductSelectionListener.class), getStyleSheet());
		// The gate must exist before loadEvents, since a delivered result goes through setEvents,
		// which marks it.
		loader = new ReadinessGate(this);

		loadEvents();
		loader.markFirstReady();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		eventsRegistry = getComponent(RepertoryCallbacks.SortModeListenerRegistry.class);
		// Registered on attach and removed in onDetach, so the registry only reaches this fragment
		// while it is attached.
		eventsRegistry.addSortModeListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The arguments are required here; newInstance sets both keys.
		day = (Calendar) getArguments().getSerializable("KEY_DAY");
		modeId = getArguments().getLong("KEY_MODE_ID");
	}

	@Override
	public void onDetach() {
		eventsRegistry.removeSortModeListener(this);
		super.onDetach();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		// Each adapter item is cast to EntryKeyed, and its key is used as the product id.
		RepertoryEvents.EntryKeyed entry = (RepertoryEvents.EntryKeyed) getAdapter().getItem(position);
		getComponent(ProductSelectionListener.class).showProductDetails(entry.getKey());
	}

	@Override
	protected FragmentHelper createFragmentHelper() {
		return new ActivityFragmentHelper(this);
	}
}
