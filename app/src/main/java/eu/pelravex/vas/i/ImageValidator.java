/*
 * Base for validators that compare a DrawableProvider's size against a fixed threshold, with the
 * comparison supplied by subclasses.
 */
package eu.pelravex.vas.i;

import eu.pelravex.form.validation.ValueValidator;
import eu.pelravex.vas.ui.image.DrawableProvider;
import eu.pelravex.vas.utils.ResourceUtils;

public abstract class ImageValidator extends ValueValidator {

	private int threshold;

	public ImageValidator(int threshold, int messageId) {
		// The error message is a string resource formatted with the threshold.
		super(ResourceUtils.getString(messageId, threshold));
		this.threshold = threshold;
	}

	protected abstract boolean compare(int a, int b);

	protected boolean checkImage(DrawableProvider provider) {
		return compare(provider.getSize(), threshold);
	}

	@Override
	protected boolean check(Object value) {
		// Values that are not DrawableProviders make this cast throw ClassCastException.
		return checkImage((DrawableProvider) value);
	}
}
