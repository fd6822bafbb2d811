/*
 * Presenter factory that returns a new StubLocationView, with untyped value and validation result,
 * on each call.
 */
package eu.pelravex.vas.locations.stub;

import eu.pelravex.vas.locations.LocationField;
import eu.pelravex.vas.locations.PresenterFactory;

public class StubLocationFactory implements PresenterFactory<Object, Object> {

	@Override
	public LocationField<Object, Object> createPresenter() {
		return new StubLocationView();
	}

}
