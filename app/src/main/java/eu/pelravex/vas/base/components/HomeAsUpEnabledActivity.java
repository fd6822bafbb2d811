/*
 * Activity that shows the up arrow in its action bar; a tap on home calls onHomeUp, which by
 * default acts like the back button.
 */
package eu.pelravex.vas.base.components;

import com.actionbarsherlock.view.MenuItem;

public abstract class HomeAsUpEnabledActivity extends BaseActivity {
	protected boolean isHomeSelected(MenuItem item) {
		return item.getItemId() == android.R.id.home;
	}

	@Override
	protected TopBarMode getTopBarMode() {
		return TopBarMode.ACTION_BAR_HOME_AS_UP;
	}

	public void onHomeUp() {
		onBackPressed();
	}

	/**
	 * Home taps are consumed by returning true, and all other items go to the base handler.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (isHomeSelected(item)) {
			onHomeUp();
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}
}
