/*
 * Drives the action bar's indeterminate progress spinner from the started state kept by
 * LifecycleAwareListener: showProgress hides the spinner and hideProgress shows it, so it is
 * visible only while started and the host is running.
 */
package eu.pelravex.vas.ui;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;

public class ProgressIndicatorLifecycle extends LifecycleAwareListener {
	private SherlockFragmentActivity activity;

	public ProgressIndicatorLifecycle(Source<LifecycleEvent> source, SherlockFragmentActivity activity) {
		super(source);
		this.activity = activity;
	}

	@Override
	protected void showProgress() {
		activity.setSupportProgressBarIndeterminateVisibility(false);
	}

	@Override
	protected void hideProgress() {
		activity.setSupportProgressBarIndeterminateVisibility(true);
	}

}
