/*
 * Builds the postcode field for the device's country. The registry is looked up with the current
 * country code, which picks the split input for Poland's code and otherwise the registry's
 * default. The chosen input is passed to PostcodeField in both of its input slots, under the
 * postcode label string.
 */
package eu.pelravex.vas.locations.postcode;

import eu.pelravex.vas.R;
import eu.pelravex.vas.locations.LocationField;
import eu.pelravex.vas.locations.PresenterFactory;
import eu.pelravex.vas.utils.ResourceUtils;

public class PostcodeFactory implements PresenterFactory<Postcode, Validity> {

	@Override
	public LocationField<Postcode, Validity> createPresenter() {
		PostcodeBaseInput input = new PostcodeTypeRegistry()
				.getWithDefault(PostcodeTypeRegistry.getDefaultCountry());

		return new PostcodeField(
				ResourceUtils.getString(R.string.address_postCode), input,
				input);
	}
}
