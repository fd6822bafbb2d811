/*
 * Shows a progress bar while the default style loads, then runs any result action passed in the
 * intent and finishes once the default context is ready.
 */
package eu.pelravex.vas.app.context;

import android.view.View;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.windows.ResultAction;

public class DefaultContextLauncher extends AbsDefaultContextLauncher {

	@Override
	protected void onContextReady() {
		// Performs the optional result action, then always finishes, even when none was passed.
		ResultAction action = getIntent().getParcelableExtra("EmbAppSplash.RESULT_ACTION");
		if (action != null) {
			action.execute(this);
		}
		finish();
	}

	@Override
	protected void showLoading() {
		super.showLoading();
		// The view is looked up in the layout from getLayoutId; if it is absent, nothing is shown.
		View progressBar = findViewById(AppResourceIds.IdRes.progress_bar);
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected int getLayoutId() {
		return AppResourceIds.LayoutIds.progress_bar;
	}

}
