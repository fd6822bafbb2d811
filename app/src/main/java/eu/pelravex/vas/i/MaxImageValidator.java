/*
 * Accepts images whose size is at most the threshold, so a threshold of 500 passes size 500 and
 * rejects 501.
 */
package eu.pelravex.vas.i;

import eu.pelravex.vas.R;

public class MaxImageValidator extends ImageValidator {

	public MaxImageValidator(int threshold) {
		super(threshold, R.string.validation_max_image);
	}

	@Override
	protected boolean compare(int a, int b) {
		return a <= b;
	}

}
