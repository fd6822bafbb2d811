/*
 * Compares postcodes by text through StringUtils.equalsIgnoreEmpty and shares one INSTANCE.
 */
package eu.pelravex.vas.locations.postcode;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.base.EqualityChecker;

public class PostcodeComparator implements EqualityChecker<Postcode> {
	public static final PostcodeComparator INSTANCE = new PostcodeComparator();

	@Override
	public boolean isEqual(Postcode data1, Postcode data2) {
		// If either argument is null the result is false, so two nulls are not equal.
		return data1 != null && data2 != null ? StringUtils
				.equalsIgnoreEmpty(data1.getText(), data2.getText()) : false;
	}
}
