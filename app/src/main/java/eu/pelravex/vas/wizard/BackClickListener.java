/*
 * Routes a click on the wizard's previous button to the activity's back handling, so the button
 * and system back share one path.
 */
package eu.pelravex.vas.wizard;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final WizardActivity activity;

	BackClickListener(final WizardActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.onBackPressed();
	}
}
