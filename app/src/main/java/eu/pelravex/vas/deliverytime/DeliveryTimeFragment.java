/*
 * Shows delivery windows in a paged schedule, either as a picker that returns the chosen window to
 * its caller or as a read-only view with a hint. onCreateView builds the schedule and picks the
 * mode from the launching intent. onActivityCreated then starts the load, and accept receives the
 * result and fills the schedule. confirmSelection writes the selection into the activity result,
 * where DeliveryTimeResolver reads it back through parseSelectedTime.
 */
package eu.pelravex.vas.deliverytime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.deliverytime.model.DeliveryTime;
import eu.pelravex.vas.deliverytime.model.DeliveryTimes;
import eu.pelravex.vas.deliverytime.model.DeliveryTimesResult;
import eu.pelravex.vas.deliverytime.schedule.Schedule;
import eu.pelravex.vas.deliverytime.schedule.ScheduleDay;
import eu.pelravex.vas.deliverytime.schedule.Selection;
import eu.pelravex.vas.fragments.HelperBackedFragment;
import eu.pelravex.vas.operations.FallbackOperation;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.launch.IntentHandler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeliveryTimeFragment extends HelperBackedFragment implements Consumer<DeliveryTimesResult> {

	public static final String DELIVERY_HOURS_FRAGMENT = "DeliveryTimeActivity.DELIVERY_HOURS_FRAGMENT";
	/**
	 * The same key carries the preselected time in the launching intent and the chosen time in the
	 * result intent.
	 */
	public static final String INTENT_ARG_SELECTED_TIME = "DeliveryTimeFragment.INTENT_ARG_SELECTED_TIME";
	/**
	 * Boolean extra: true selects picker mode, and a missing extra counts as read-only.
	 */
	public static final String INTENT_ARG_RETURN_RESULT = "DeliveryTimeFragment.INTENT_ARG_RETURN_RESULT";

	/**
	 * The returned handler writes both extras into the intent that launches this screen.
	 */
	public static IntentHandler createResultAction(boolean returnResult, DeliveryTime time) {
		return new ResultIntentWriter(returnResult, time);
	}

	/**
	 * Reads the time that confirmSelection stored in the result intent.
	 */
	public static DeliveryTime parseSelectedTime(Intent data) {
		return data.getParcelableExtra(INTENT_ARG_SELECTED_TIME);
	}

	/**
	 * Package-private so SelectionListener can enable it.
	 */
	Button applyButton;
	private Schedule<DeliveryTimes.Entry> schedule;
	/**
	 * Stays null until the load finishes.
	 */
	private List<DeliveryTimes.Day> days;

	private List<ScheduleDay<DeliveryTimes.Entry>> buildScheduleDays(List<DeliveryTimes.Day> days) {
		int visibleDays = getDaysPerPage();
		// pads the list with following empty days so that the last page is full
		int totalDays = (int) Math.ceil((double) days.size() / (double) visibleDays) * visibleDays;
		List<ScheduleDay<DeliveryTimes.Entry>> days2 = new ArrayList<ScheduleDay<DeliveryTimes.Entry>>();
		// With 10 days and 7 per page, totalDays = ceil(10/7) * 7 = 14, so four padding days
		// follow. An empty list gives 0, so the padding branch never reads index -1.
		for (int i = 0; i < totalDays; i++) {
			if (i < days.size()) {
				days2.add(days.get(i));
			} else {
				// Cloned so that advancing the date does not shift the previous day's Calendar.
				Calendar date = (Calendar) days2.get(i - 1).getDate().clone();
				date.add(Calendar.DAY_OF_MONTH, 1);
				days2.add(new DeliveryTimes.Day(date));
			}
		}
		return days2;
	}

	/**
	 * Sets RESULT_OK with the selection's start and end, then finishes the activity so the caller
	 * receives it.
	 */
	final void confirmSelection() {
		Selection<DeliveryTimes.Entry> selection = schedule.getSelectedEvent();
		final DeliveryTime deliveryTime = new DeliveryTime(selection.getStartTime(), selection.getEndTime());
		getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(INTENT_ARG_SELECTED_TIME, deliveryTime));
		getActivity().finish();
	}

	@Override
	public boolean hasCustomContent() {
		// False before the load finishes and when the service returns no days.
		return days != null && !days.isEmpty();
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.DELIVERY_HOURS.getWindowName();
	}

	@Override
	public CharSequence getText() {
		return getString(AppResourceIds.StringIds.list_empty);
	}

	private void populateSchedule() {
		schedule.setDaysList(buildScheduleDays(days));
		// Replaces the progress indicator that loadDeliveryTimes turned on.
		getViewHelper().setContentShown(true);
	}

	private void restoreSelection() {
		DeliveryTime time = getSelectedTime();
		// Only when the caller passed a time in the launching intent.
		if (time != null) {
			this.schedule.setSelectedEvent(new Selection<DeliveryTimes.Entry>(time.getStartDate(), time.getEndDate()));
		}
	}

	public boolean shouldReturnResult() {
		return getActivity().getIntent().getBooleanExtra(INTENT_ARG_RETURN_RESULT, false);
	}

	public DeliveryTime getSelectedTime() {
		return getActivity().getIntent().getParcelableExtra(INTENT_ARG_SELECTED_TIME);
	}

	private void loadDeliveryTimes() {
		getViewHelper().setProgressShown(true);
		DeliveryTimesLoader operation = new DeliveryTimesLoader(getFragmentHelper().getOperations().getLoader(DeliveryTimesResult.class),
				getFragmentHelper());
		// This fragment is the Consumer, so the result reaches onDeliveryTimesLoaded through
		// accept.
		new FallbackOperation<DeliveryTimesResult, Void>(operation).request(this, null);
	}

	private int getDaysPerPage() {
		// The same value sets the schedule's page size and the padding in buildScheduleDays, so
		// full pages line up.
		return getContext().getResources().getInteger(R.integer.schedule_days_on_page);
	}

	public void onDeliveryTimesLoaded(DeliveryTimesResult result) {
		days = result.getResult().getDays();
		populateSchedule();
	}

	@Override
	public void accept(DeliveryTimesResult element) {
		onDeliveryTimesLoaded(element);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, so the schedule already exists when populateSchedule uses it.
		loadDeliveryTimes();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getActivity().setTitle(AppResourceIds.StringIds.deliver_hours_title);
		View layout = inflater.inflate(AppResourceIds.LayoutIds.hour_schedule, container, false);
		final View hint = layout.findViewById(AppResourceIds.IdRes.hour_schedule_hint);
		this.schedule = (Schedule<DeliveryTimes.Entry>) layout.findViewById(AppResourceIds.IdRes.contentContainer);
		this.schedule.setDaysOnPage(getDaysPerPage());
		this.schedule.setFragmentManager(getChildFragmentManager());
		this.schedule.setOnSelectionListener(new SelectionListener(this));
		// Must follow the schedule assignment above.
		restoreSelection();

		applyButton = (Button) layout.findViewById(AppResourceIds.IdRes.apply_btn);
		// Picker mode enables selection and shows the confirm button; read-only mode disables the
		// schedule and shows the hint instead.
		if (shouldReturnResult()) {
			this.schedule.setEnabled(true);
			applyButton.setVisibility(View.VISIBLE);
			getStyleSheet().child("Confirmation").child("Button").getStyleable(TextColorStyle.class).apply(applyButton);
			applyButton.setOnClickListener(new ConfirmClickListener(this));
		} else {
			this.schedule.setEnabled(false);
			getStyleSheet().child("Text").getStyleable(TextColorStyle.class).apply(hint);
			hint.setVisibility(View.VISIBLE);
		}
		return layout;
	}
}
