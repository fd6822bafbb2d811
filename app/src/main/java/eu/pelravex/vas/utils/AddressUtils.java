package eu.pelravex.vas.utils;

import android.location.Address;
import android.text.TextUtils;

import eu.pelravex.android.utils.StringUtils;

public final class AddressUtils {

	/**
	 * Returns:
	 * <ul>
	 * <li>locality,</li>
	 * <li>first address line if the highest address line index is 1 and the line isn't only digits,</li>
	 * <li>feature name if the highest address line index isn't 1,</li>
	 * <li>null otherwise.</li>
	 * </ul>
	 *
	 * @return address line for display
	 */
	public static String getDisplayAddress(final Address address) {
		String result = null;
		if (address != null) {
			final String locality = address.getLocality();
			if (StringUtils.isNotEmpty(locality)) {
				result = locality;
			} else if (address.getMaxAddressLineIndex() == 1) {
				final String addressLine = address.getAddressLine(0);
				if (!TextUtils.isDigitsOnly(addressLine)) {
					result = addressLine;
				}
			} else {
				final String featureName = address.getFeatureName();
				if (StringUtils.isNotEmpty(featureName)) {
					result = featureName;
				}
			}
		}
		return result;
	}

	public static String getStreetName(final Address address) {
		// Falls back to line 0 only when at least two address lines exist. The address must not be
		// null.
		final String thoroughfare = address.getThoroughfare();
		return TextUtils.isEmpty(thoroughfare) && address.getMaxAddressLineIndex() > 0 ? address.getAddressLine(0) : thoroughfare;
	}

}
