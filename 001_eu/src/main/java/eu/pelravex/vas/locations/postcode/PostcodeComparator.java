package eu.pelravex.vas.locations.postcode;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.base.EqualityChecker;

public class PostcodeComparator implements EqualityChecker<Postcode> {
	public static final PostcodeComparator INSTANCE = new PostcodeComparator();

	@Override
	public boolean isEqual(Postcode data1, Postcode sata2) {
		return data1 != null && sata2 != null ? StringUtils
				.equalsIgnoreEmpty(data1.getText(), sata2.getText()) : false;
	}
}
