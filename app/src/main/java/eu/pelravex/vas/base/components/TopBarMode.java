/*
 * Strategies that BaseActivity.initUi uses to set up the action bar. ACTION_BAR styles the bar
 * from the window's ActionBar node, shows it, and hides both the indeterminate progress spinner
 * and the title. ACTION_BAR_HOME_AS_UP enables the up arrow and then applies the same setup. NONE
 * hides the bar when there is one.
 */
package eu.pelravex.vas.base.components;

import eu.pelravex.vas.style.ActionBarStyle;

public enum TopBarMode {
	ACTION_BAR_HOME_AS_UP {
		@Override
		public void build(BaseActivity activity) {
			activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			ACTION_BAR.build(activity);
		}
	},
	ACTION_BAR {
		@Override
		public void build(BaseActivity activity) {
			activity.getWindowStyle()
					.child("ActionBar")
					.getStyleable(ActionBarStyle.class)
					.apply(activity.getSupportActionBar());

			activity.getSupportActionBar().show();
			activity.setSupportProgressBarIndeterminateVisibility(false);
			// The title starts hidden; BaseActivity.setTitle turns it back on for non-empty
			// titles.
			activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
	},
	NONE {
		@Override
		public void build(BaseActivity activity) {
			if (activity.getSupportActionBar() != null) {
				activity.getSupportActionBar().hide();
			}
		}
	};

	public abstract void build(BaseActivity activity);
}
