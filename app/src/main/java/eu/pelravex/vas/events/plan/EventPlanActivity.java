/*
 * Shows the plan of one event, whose id comes from the launching intent, and lets the user pick
 * tickets and seats in fragments. On creation it looks up its fragments by tag, starts loading the
 * plan, and on a first launch puts the ticket selection and confirm button into the two
 * containers. The loaded plan arrives through accept, seeds the shared ticket store once, and is
 * passed to whichever selection fragments exist. Ticket changes go to the confirmation fragment
 * and then cut the seat list down to the new ticket count.
 */
package eu.pelravex.vas.events.plan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.events.model.EventPlan;
import eu.pelravex.vas.events.model.EventSectorParams;
import eu.pelravex.vas.events.plan.seats.SeatListFragment;
import eu.pelravex.vas.events.plan.seats.SeatListLimiter;
import eu.pelravex.vas.events.plan.tickets.ConfirmButtonFragment;
import eu.pelravex.vas.events.plan.tickets.TicketStore;
import eu.pelravex.vas.events.plan.tickets.TicketStoreFragment;
import eu.pelravex.vas.events.plan.tickets.TicketsChangeListener;
import eu.pelravex.vas.events.plan.tickets.TicketsFragment;
import eu.pelravex.vas.events.plan.tickets.TicketsRefresher;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class EventPlanActivity extends BaseActivity implements Consumer, TicketsChangeListener, SeatsConfirmationView, SelectedTicketsHost, EventPlanTicketsHost, TicketsRefresher {
	/**
	 * Found by tag in onCreate; the null checks in the update methods allow the selection
	 * fragments to be absent.
	 */
	private EventPlanListener ticketsSelectionFragment;
	private TicketsChangeListener ticketsConfirmationFragment;
	private EventPlanListener seatsSelectionFragment;
	private SeatsConfirmationView seatsConfirmationFragment;
	private EventPlan eventPlan;
	/**
	 * These two come from the view-less fragments added in configureTransaction and hold the
	 * choices shared with the other fragments.
	 */
	private TicketStore selectedTickets;
	private SeatListLimiter selectedSeats;

	public void showEventPlan(EventPlan eventPlan) {
		this.eventPlan = eventPlan;
		// Tickets are copied from the plan only while the store is not yet loaded, so a repeated
		// load does not overwrite a store that already holds tickets.
		if (!selectedTickets.isLoaded()) {
			selectedTickets.setTickets(eventPlan.getTicketDefs());
		}
		updateTicketsFragment();
		updateSeatsFragment();
		// The additional container is made visible here, after the plan has reached the fragments.
		findViewById(IdRes.additional_fragment_container).setVisibility(View.VISIBLE);
	}

	@Override
	public void accept(Object eventPlan) {
		// Receives the plan from the request started in loadEventPlan, where this activity is
		// passed as the consumer; the cast expects only EventPlan objects.
		showEventPlan((EventPlan) eventPlan);
	}

	@Override
	protected void configureTransaction(FragmentTransaction transaction) {
		// Added without a container id, so these fragments have no view and only hold state.
		transaction.add(new TicketStoreFragment(), SELECTED_TICKETS);
		transaction.add(new SeatListFragment(), SELECTED_SEATS);
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.event_plan;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Each cast relies on the fragment under that tag implementing the matching interface.
		ticketsSelectionFragment = (EventPlanListener) findFragment(TICKETS_SELECTION);
		seatsSelectionFragment = (EventPlanListener) findFragment(SEATS_SELECTION);
		ticketsConfirmationFragment = (TicketsChangeListener) findFragment(TICKETS_CONFIRMATION);
		seatsConfirmationFragment = (SeatsConfirmationView) findFragment(SEATS_CONFIRMATION);
		selectedTickets = (TicketStore) findFragment(SELECTED_TICKETS);
		selectedSeats = (SeatListLimiter) findFragment(SELECTED_SEATS);
		// Runs on every creation, also after recreation, so showEventPlan runs again and refreshes
		// the fragments found above.
		loadEventPlan();
		ViewStyles.applyActionBar(getWindowStyle(), findViewById(android.R.id.content));
		// Only a first launch adds the selection fragments; after recreation the fragment manager
		// restores them and the lookups above find them.
		if (isInitialLaunch()) {
			addSelectionFragments();
		}
	}

	@Override
	public TicketStore getSelectedTickets() {
		return selectedTickets;
	}

	@Override
	public void onTicketsChanged() {
		// The confirmation fragment updates first, then truncateSeats gets the new ticket total,
		// for example 2 after dropping from 4 tickets to 2.
		ticketsConfirmationFragment.onTicketsChanged();
		selectedSeats.truncateSeats(selectedTickets.getTotalCount());
	}

	private void addSelectionFragments() {
		ticketsSelectionFragment = new TicketsFragment();
		ticketsConfirmationFragment = new ConfirmButtonFragment();
		// Not put on the back stack, so Back does not undo this first pair of fragments.
		replaceFragments((Fragment) ticketsSelectionFragment, TICKETS_SELECTION, (Fragment) ticketsConfirmationFragment, TICKETS_CONFIRMATION, false);
	}

	/**
	 * Replaces both containers in one transaction so the main and additional fragments change
	 * together; with addToBackstack the main tag names the entry, and Back restores both.
	 */
	private void replaceFragments(Fragment mainFragment, String mainFragmentTag, Fragment additionalFragment, String additionalFragmentTag, boolean addToBackstack) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(IdRes.main_fragment_container, mainFragment, mainFragmentTag);
		transaction.replace(IdRes.additional_fragment_container, additionalFragment, additionalFragmentTag);
		if (addToBackstack) {
			transaction.addToBackStack(mainFragmentTag);
		}
		transaction.commit();
	}

	private void loadEventPlan() {
		// Only the event id is sent, with no sector; the controller serves as both the operation
		// source and the context info.
		EventPlanOperations.create(getController().getOperations(), getController()).request(this, new EventSectorParams(getEventId(), null));
	}

	private long getEventId() {
		// Falls back to 0 when the intent has no EventID extra, the key forEventId writes.
		return getIntent().getLongExtra(EVENT_ID, 0);
	}

	private void updateTicketsFragment() {
		if (ticketsSelectionFragment != null) {
			ticketsSelectionFragment.onEventPlanLoaded(eventPlan);
		}
	}

	private void updateSeatsFragment() {
		if (seatsSelectionFragment != null) {
			seatsSelectionFragment.onEventPlanLoaded(eventPlan);
		}
	}

	private static final String EVENT_ID = "EventID";

	private static final String TICKETS_SELECTION = "TicketsSelection";

	private static final String TICKETS_CONFIRMATION = "TicketsConfirmation";

	private static final String SEATS_SELECTION = "SeatsSelection";

	private static final String SEATS_CONFIRMATION = "SeatsConfirmation";

	private static final String SELECTED_TICKETS = "SelectedTickets";

	private static final String SELECTED_SEATS = "SelectedSeats";

	/**
	 * Gives launch code an intent handler that stores the event id under the same key getEventId
	 * reads.
	 */
	public static IntentHandler forEventId(long eventId) {
		return new EventIdIntentExtra(eventId);
	}

	private static class EventIdIntentExtra implements IntentHandler {
		private final long eventId;

		private EventIdIntentExtra(long eventId) {
			super();
			this.eventId = eventId;
		}

		@Override
		public void handleIntent(Intent intent) {
			intent.putExtra(EVENT_ID, eventId);
		}
	}
}
