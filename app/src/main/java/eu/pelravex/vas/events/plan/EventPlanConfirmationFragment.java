/*
 * Base for the event plan's confirmation panel: it inflates a layout with one confirm button,
 * styles it from the Confirmation then Button section of the style sheet, and routes its clicks to
 * onLocationSelected. The button is found in onViewCreated and gets its listener only in
 * onActivityCreated, which runs later, so subclasses can reach it through getConfirmButton once
 * the view exists.
 */
package eu.pelravex.vas.events.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.windows.VasWindows;

public abstract class EventPlanConfirmationFragment extends BaseFragment {
	private Button confirmButton;

	/**
	 * Called on each tap of the confirm button; subclasses act on the current selection here.
	 */
	protected abstract void onLocationSelected();

	protected Button getConfirmButton() {
		return confirmButton;
	}

	private View.OnClickListener createClickListener() {
		return new ConfirmClickListener(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		confirmButton.setOnClickListener(createClickListener());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(LayoutIds.event_plan_confirmation, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		confirmButton = (Button) view.findViewById(IdRes.confirm_button);
		styleConfirmButton();
	}

	@Override
	public String getWindowName() {
		return VasWindows.Fragments.EVENT_PLAN_CONFIRMATION.getWindowName();
	}

	private void styleConfirmButton() {
		getStyleSheet().child("Confirmation").child("Button").getStyleable(TextColorStyle.class).apply(confirmButton);
	}
}
