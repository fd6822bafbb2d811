/*
 * Accepts images whose size is at least the threshold, so a threshold of 100 passes size 100 and
 * rejects 99.
 */
package eu.pelravex.vas.i;

import eu.pelravex.vas.R;

public class MinImageValidator extends ImageValidator {

	public MinImageValidator(int threshold) {
		super(threshold, R.string.validation_min_image);
	}

	@Override
	protected boolean compare(int a, int b) {
		return a >= b;
	}

}
