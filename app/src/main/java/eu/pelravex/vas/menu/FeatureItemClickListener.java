/*
 * Passes a menu item click, with the feature this listener was created for, to the builder's
 * listener.
 */
package eu.pelravex.vas.menu;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.menu.model.Feature;

class FeatureItemClickListener implements MenuItem.OnMenuItemClickListener {

	final FeatureMenuBuilder builder;
	final Feature feature;

	FeatureItemClickListener(FeatureMenuBuilder builder, Feature feature) {
		this.builder = builder;
		this.feature = feature;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		builder.listener.onFeatureClick(item, feature);
		// Returns false so the click is not consumed and normal menu item handling still runs.
		return false;
	}
}
