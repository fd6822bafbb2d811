/*
 * Deliverable that reloads the activity's places presenter when run. It reads the presenter field
 * at run time, so a presenter replaced after construction is still the one used.
 */
package eu.pelravex.vas.places.details;

import eu.pelravex.operations.Deliverable;

class PlaceRefreshCallback implements Deliverable {
	final PlaceDetailsActivity activity;

	PlaceRefreshCallback(PlaceDetailsActivity action) {
		this.activity = action;
	}

	@Override
	public void run() {
		activity.presenter.load();
	}
}
