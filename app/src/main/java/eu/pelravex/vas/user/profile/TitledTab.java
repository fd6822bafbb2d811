package eu.pelravex.vas.user.profile;

import com.actionbarsherlock.app.ActionBar;

import eu.pelravex.vas.ui.tabs.ActionBarTabFactory;

/**
 * Action bar tab whose label comes from getTitle each time configure runs.
 */
public abstract class TitledTab extends ActionBarTabFactory {
    protected TitledTab(ActionBar actionBar) {
        super(actionBar);
    }

    @Override
    protected void configure(ActionBar.Tab tab) {
        tab.setText(this.getTitle());
    }

    protected abstract CharSequence getTitle();
}
