/*
 * Click handler for the confirm button: it reads the attached field's value, lets the location
 * mode turn it into a map, wraps that map in LocationParams and requests validation, sending the
 * reply to the presenter's ValidationResultHandler.
 */
package eu.pelravex.vas.locations;

import android.view.View;

import eu.pelravex.vas.locations.model.LocationParams;

class ConfirmClickListener
implements View.OnClickListener {
    final LocationSelectionPresenter presenter;

    ConfirmClickListener(LocationSelectionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        Object location = presenter.presenter.getValue();
        LocationParams params = new LocationParams(presenter.mode.createMapResult(location));
        presenter.validationOperation.request(this.presenter.selectionListener, params);
    }
}
