/*
 * Forwards a click to the owning fragment's onLocationSelected, so each subclass decides what
 * confirming does.
 */
package eu.pelravex.vas.events.plan;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final EventPlanConfirmationFragment fragment;

	ConfirmClickListener(EventPlanConfirmationFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onLocationSelected();

	}
}
