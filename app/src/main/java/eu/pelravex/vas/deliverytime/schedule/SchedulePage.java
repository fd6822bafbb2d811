package eu.pelravex.vas.deliverytime.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.form.tile.TilesStyle;
import eu.pelravex.form.tile.TilesView;
import eu.pelravex.vas.R;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.windows.VasWindows;

import java.util.ArrayList;
import java.util.List;

/**
 * A single schedule is a pager with its pages being instances of this class (SchedulePage). Each page shows a grid of
 * tiles: a header row with one tile per day of the page, a left column with one tile per distinct hour range, and one
 * event tile per day and hour range. Rows are added as new hour ranges are found in the days' entries.
 */
public class SchedulePage<E extends ScheduleEntry> extends BaseFragment implements Restorable {
	private static final String ARG_PARENT_ID = "SchedulePage.ARG_PARENT_ID";

	private static final String ARG_POSITION = "SchedulePage.ARG_POSITION";

	private List<ScheduleDay<E>> days = new ArrayList<ScheduleDay<E>>();

	// days are populated into a grid of a TilesView in onActivityCreated()
	private TilesView dayTiles;

	private TilesView hourTiles;

	private View rootView;

	// the parent schedule, receives the selection events
	private Schedule<E> schedule;

	// hour ranges shown as rows, in order of first appearance
	private List<HourSlot> hourSlots = new ArrayList<HourSlot>();

	// selects the event of the clicked tile
	private View.OnClickListener tileClickListener = new TileClickListener(this);

	private TileFactory tileFactory = new TileFactory();

	/** Current selection. Probably no selection if null */
	private Selection<E> selectedEvent;

	private int position;

	private View createDayTile(ScheduleDay<E> day, int left, StyleNode style) {
		View res = tileFactory.createDayTile(day, getContext(), style);
		// Grid units: a day column is 5 wide and one row high, and the hour column is 4 wide.
		res.setLayoutParams(new TilesView.LayoutParams(5, 1, left, 0));
		return res;
	}

	private View createEventTile(E event, int left, int top, StyleNode style) {
		View res = tileFactory.createEventTile(event, getContext(), style);
		res.setLayoutParams(new TilesView.LayoutParams(5, 1, left, top));
		res.setMinimumWidth(getResources().getDimensionPixelSize(R.dimen.event_tile_min_width));
		res.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.event_tile_min_height));
		res.setOnClickListener(tileClickListener);
		return res;
	}

	private View createHourTile(HourSlot hourSlot, StyleNode style) {
		View res = tileFactory.createHourTile(hourSlot, getContext(), style);
		// The row is the slot index, so rows follow the order in which hour ranges first appear.
		res.setLayoutParams(new TilesView.LayoutParams(4, 1, 0, hourSlot.getIndex()));
		return res;
	}

	/**
	 * Slots match when compareWith returns 0, meaning both fields are equal. A new slot adds its
	 * hour tile at once, at the next free row.
	 */
	private HourSlot findOrCreateHourSlot(TimeOfDay hour, StyleNode style) {
		HourSlot res = null;

		// look for an existing slot with the same hour range
		for (HourSlot hs : hourSlots) {
			if (hs.getHour().compareWith(hour) == 0) {
				res = hs;
				break;
			}
		}
		if (res == null) {
			res = new HourSlot(hourSlots.size(), hour);
			hourSlots.add(res);

			// add the hour tile to the grid
			View hourTile = createHourTile(res, style);
			hourTiles.addView(hourTile);
		}
		return res;
	}

	/**
	 * Only the position and the parent view id are stored, so a recreated page can find its
	 * Schedule again and read its days from it.
	 */
	public static <E extends ScheduleEntry> SchedulePage<E> newInstance(int page, final int scheduleId) {
		SchedulePage<E> fragment = new SchedulePage<E>();
		Bundle args = new Bundle();
		args.putInt(ARG_POSITION, page);
		args.putInt(ARG_PARENT_ID, scheduleId);
		fragment.setArguments(args);
		return fragment;
	}

	public SchedulePage() {
	}

	private void addDayColumn(int index, ScheduleDay<E> day, StyleNode style) {
		// Columns start after the 4-wide hour column, for example index 0 gives left 4 and index 2
		// gives left 14.
		int left = index * 5 + 4;
		View dayTile = createDayTile(day, left, style);
		dayTiles.addView(dayTile);

		// for each event in the list find the hour slot and render it
		List<E> scheduleList = day.getEntries();

		StyleNode eventStyle = getPageStyle().child("Event");
		StyleNode hourStyle = getPageStyle().child("Hour");
		List<Integer> usedRows = new ArrayList<Integer>();

		for (E sch : scheduleList) {
			int slotCount = hourSlots.size();
			final HourSlot lastHourSlot = findOrCreateHourSlot(sch.getTime(), hourStyle);
			int top = lastHourSlot.getIndex();
			usedRows.add(top);
			// a new row: the earlier days have no entry in it
			for (int j = 0; top >= slotCount && j < index; ++j) {
				hourTiles.addView(createEventTile(null, j * 5 + 4, top, eventStyle));
			}
			View eventTile = createEventTile(sch, left, top, eventStyle);
			Selection<E> selection = new Selection<E>(day, sch);
			eventTile.setTag(selection);
			hourTiles.addView(eventTile);
			// Restores the highlight after a rebuild. Selection equality compares day and time
			// range, not the entry object.
			if (selection.equals(selectedEvent)) {
				selectTile(eventTile);
			}
		}

		// fill the remaining slots with blank tiles
		for (int i = 0, hsSize = hourSlots.size(); i < hsSize; ++i) {
			int top = hourSlots.get(i).getIndex();
			if (!usedRows.contains(top)) {
				View eventTile = createEventTile(null, left, top, eventStyle);
				hourTiles.addView(eventTile);
			}
		}
	}

	/**
	 * Blank and unavailable tiles are disabled, so Android delivers clicks here only from tiles
	 * tagged with a Selection in addDayColumn.
	 */
	void selectTile(View view) {
		Selection<E> tag = (Selection<E>) view.getTag();
		schedule.selectEvent(view, tag);
	}

	private StyleNode getPageStyle() {
		return getStyleSheet().child("SchedulePage");
	}

	private void bindTiles() {
		dayTiles = (TilesView) rootView.findViewById(R.id.schedule_view_day_tiles);
		hourTiles = (TilesView) rootView.findViewById(R.id.schedule_view_hour_tiles);
	}

	/**
	 * Rebuilds the whole grid for this page's days on each call.
	 */
	private void fillDays() {
		// Must run first: hourSlots is reset so that slot indexes, which are row numbers, start
		// again at 0.
		clearTiles();

		// empty tile in the top-left corner
		View cornerImage = new View(getActivity());
		getPageStyle().child("Empty").getStyleable(BackgroundStyle.class).apply(cornerImage);
		// The corner spans the 4-wide hour column at row 0 so that day tiles start at column 4.
		dayTiles.addView(cornerImage, new TilesView.LayoutParams(4, 1, 0, 0));

		// add days to the tiles
		int daysCount = days.size();
		StyleNode dayStyle = getPageStyle().child("Day");
		for (int i = 0; i < daysCount; i++) {
			addDayColumn(i, days.get(i), dayStyle);
		}
		// Arrows depend on the schedule's page count, shown only where a neighbouring page exists.
		updateNavigation();
	}

	private void clearTiles() {
		hourSlots = new ArrayList<HourSlot>();
		dayTiles.removeAllViews();
		hourTiles.removeAllViews();
	}

	private void updateNavigation() {
		// right pointing arrow
		View nextV = rootView.findViewById(R.id.schedule_view_next);
		// left pointing arrow
		View prevV = rootView.findViewById(R.id.schedule_view_prev);

		nextV.setVisibility(schedule.hasNext(position) ? View.VISIBLE : View.GONE);
		prevV.setVisibility(schedule.hasPrevious(position) ? View.VISIBLE : View.GONE);
	}

	public void setSelectedEvent(Selection<E> selection) {
		this.selectedEvent = selection;
	}

	@Override
	public void restore(Object savedState) {
		setSelectedEvent((Selection<E>) savedState);
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.DELIVERY_HOURS.getWindowName();
	}

	@Override
	public Object save() {
		// Saves the schedule-wide selection, not this page's own field.
		return onLocationSelected();
	}

	public Selection<E> onLocationSelected() {
		return schedule.getSelectedEvent();
	}

	public Schedule<E> getSchedule() {
		// Finds the parent by view id in the activity, so the Schedule must have an id.
		return ObjectUtils.uncheckedCast(getActivity().findViewById(getArguments().getInt(ARG_PARENT_ID)));
	}

	public int getPosition() {
		return getArguments().getInt(ARG_POSITION);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onCreateView has already set schedule and position.
		days = schedule.getDaysForPage(position);
		fillDays();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The selection is copied from the schedule so that a page created later highlights the
		// current choice.
		schedule = getSchedule();
		position = getPosition();
		selectedEvent = schedule.getSelectedEvent();
		getFragmentHelper().register(getName(), this);
		rootView = inflater.inflate(R.layout.schedule_page, container, false);
		bindTiles();
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		StyleNode pageStyle = getPageStyle();
		pageStyle.getStyleable(BackgroundStyle.class).apply(rootView);
		pageStyle.child("Days").getStyleable(TilesStyle.class).apply(dayTiles);
		pageStyle.child("Hours").getStyleable(TilesStyle.class).apply(hourTiles);
	}

	/**
	 * One row of the hour column, where index is its grid row and hour its time range.
	 */
	public static class HourSlot {
		private int index;

		private TimeOfDay hour;

		HourSlot(int index, TimeOfDay hour) {
			this.index = index;
			this.hour = hour;
		}

		public TimeOfDay getHour() {
			return hour;
		}

		public int getIndex() {
			return index;
		}
	}
}
