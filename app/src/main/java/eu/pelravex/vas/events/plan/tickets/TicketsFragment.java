/*
 * Shows one labeled number picker per ticket selection so the user can choose how many of each
 * ticket they want. A ReadinessGate joins two conditions: the selected ticket store obtained from
 * the host in onActivityCreated, and the event plan reported loaded through onEventPlanLoaded. Its
 * onReady callback then rebuilds the picker column inside the layout made in onCreateView. Each
 * picker writes its value back into its TicketSelection through a QuantityChangeListener, which
 * also notifies the host's TicketsChangeListener.
 */
package eu.pelravex.vas.events.plan.tickets;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.internal.widget.IcsLinearLayout;

import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.events.model.EventPlan;
import eu.pelravex.vas.events.plan.EventPlanListener;
import eu.pelravex.vas.events.plan.SelectedTicketsProvider;
import eu.pelravex.vas.events.plan.tickets.TicketStore.TicketSelection;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.style.LinearLayoutStyle;
import eu.pelravex.vas.ui.ReadinessGate;
import eu.pelravex.vas.ui.labeled.LabeledNumberPicker;
import eu.pelravex.vas.windows.VasWindows;

public class TicketsFragment extends BaseFragment implements EventPlanListener, ReadinessGate.Callback {

	private TicketStore store;

	private IcsLinearLayout container;
	/**
	 * Gate given this fragment as its callback; onReady is that callback, and it is built with the
	 * fragment so either marker can run from any lifecycle step.
	 */
	private ReadinessGate loader = new ReadinessGate(this);

	private LabeledNumberPicker createTicketPicker(final TicketSelection selection) {
		LabeledNumberPicker picker = new LabeledNumberPicker(getContext());
		picker.setLabel(selection.getTicketDef().getName());
		// Counts range from zero up to the maximum products count in the app settings.
		picker.setRange(Quantity.ZERO, getAppContext().getSettings().getMaxProductsCount());
		picker.setPickerDialogTitles(getResourceText(StringIds.product_enter_count),
				getResourceText(StringIds.product_enter_quantity));
		// Starts from the stored count, so rebuilding the pickers over a retained store keeps
		// earlier choices visible.
		picker.setNumber(Quantity.of(selection.getCount()));
		picker.setOnValueChangedListener(createQuantityListener(selection));
		picker.initialize(getStyleSheet().child("TicketsQuantity"));
		return picker;
	}

	private ValueChangeListener<Quantity> createQuantityListener(final TicketSelection selection) {
		return new QuantityChangeListener(this, selection);
	}

	@Override
	public void onEventPlanLoaded(EventPlan plan) {
		// Second condition of the gate; the plan itself is not read here.
		loader.markSecondReady();
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.EVENT_PLAN_TICKETS_SELECTION.getWindowName();
	}

	protected void applyStyles() {
		getStyleSheet().child("TicketsSelection").getStyleable(LinearLayoutStyle.class).apply(container);
		getStyleSheet().
				child("Confirmation").
				child("Button").
				getStyleable(TextColorStyle.class).
				apply(getView().findViewById(IdRes.confirm_button));
	}

	@Override
	public void onReady() {
		// Cleared first so a repeated onReady does not stack a second set of pickers.
		container.removeAllViews();

		for (TicketSelection selection : store.getSelections()) {
			LabeledNumberPicker picker = createTicketPicker(selection);
			container.addView(picker);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		store = getComponent(SelectedTicketsProvider.class).getSelectedTickets();

		// Marked only after store is assigned, because onReady walks its selections.
		loader.markFirstReady();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(LayoutIds.scrollable_veritcal_layout, container, false);
		// Kept for onReady and applyStyles; the cast expects vertical_layout to be an
		// IcsLinearLayout.
		this.container = (IcsLinearLayout) layout.findViewById(IdRes.vertical_layout);
		return layout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Activity activity = getActivity();
		activity.setTitle(StringIds.event_select_tickets_title);

		applyStyles();
	}
}
