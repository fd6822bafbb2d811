/*
 * Links a quantity picker to one ticket selection: each new picker value becomes the selection's
 * count, then the host's TicketsChangeListener is told.
 */
package eu.pelravex.vas.events.plan.tickets;

import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.vas.events.plan.tickets.TicketStore.TicketSelection;
import eu.pelravex.vas.quantity.Quantity;

class QuantityChangeListener implements ValueChangeListener<Quantity> {

	final TicketsFragment fragment;

	final TicketSelection selection;

	QuantityChangeListener(TicketsFragment fragment, TicketSelection selection) {
		this.fragment = fragment;
		this.selection = selection;
	}

	@Override
	public void onValueChanged(ObservableValue<? extends Quantity> observable) {
		// The count is written before notifying, so a listener that reads the store's total sees
		// the new value.
		selection.setCount(observable.getValue().getValue().intValue());
		fragment.getComponent(TicketsChangeListener.class).onTicketsChanged();
	}
}
