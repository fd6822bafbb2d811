/*
 * Confirmation fragment whose confirm button is enabled only while the selected ticket store holds
 * at least one ticket; selecting a location asks the host's refresher to refresh.
 */
package eu.pelravex.vas.events.plan.tickets;

import android.os.Bundle;

import eu.pelravex.vas.events.plan.EventPlanConfirmationFragment;

public class ConfirmButtonFragment extends EventPlanConfirmationFragment implements TicketsChangeListener {

	private TicketStore store;

	private void updateConfirmButton() {
		if (store.getTotalCount() == 0)
			getConfirmButton().setEnabled(false);
		else
			getConfirmButton().setEnabled(true);
	}

	@Override
	public void onTicketsChanged() {
		updateConfirmButton();
	}

	@Override
	protected void onLocationSelected() {
		getComponent(TicketsRefresher.class).refresh();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The store comes from the host here, and updateConfirmButton reads it, so this must
		// happen before any ticket change is handled.
		store = getComponent(TicketsRefresher.class).getSelectedTickets();
		updateConfirmButton();
	}
}
