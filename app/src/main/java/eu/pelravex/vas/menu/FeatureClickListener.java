/*
 * Receives a click on a feature's action-bar item, together with the feature that item was built
 * for.
 */
package eu.pelravex.vas.menu;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.menu.model.Feature;

public interface FeatureClickListener {

	void onFeatureClick(MenuItem item, Feature feature);
}
