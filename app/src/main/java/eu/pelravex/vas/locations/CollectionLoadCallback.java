/*
 * Receives the towns found for a postcode-with-town value and passes them on to the controller's
 * selection binding. A non-empty result first makes the controller's view visible. Every result,
 * empty or not, clears the controller's loading flag before the inherited applyValue takes the
 * collection.
 */
package eu.pelravex.vas.locations;

import java.util.Collection;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.list.SelectionBinding;
import eu.pelravex.vas.locations.postcode.PostcodeWithTown;
import eu.pelravex.vas.locations.town.Town;

class CollectionLoadCallback extends
		SelectionBinding<PostcodeWithTown, Town, Collection<Town>>.SelectionCallback {
	final PostcodeWithTownController controller;

	CollectionLoadCallback(PostcodeWithTownController controller,
			PostcodeWithTown data) {
		controller.super(data);
		this.controller = controller;
	}

	public void onLoaded(Collection<Town> result) {
		if (!CollectionUtils.isEmpty(result)) {
			controller.setViewVisible(true);
		}
		controller.state.loading = false;
		// This calls the base version directly, because calling applyValue here would go back
		// through the override and recurse.
		super.applyValue(result);
	}

	@Override
	public void applyValue(Collection<Town> result) {
		onLoaded(result);
	}
}
