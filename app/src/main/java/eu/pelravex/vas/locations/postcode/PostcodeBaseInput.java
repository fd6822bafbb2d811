/*
 * Base for postcode inputs whose validation checks only the postcode's text. Each call to
 * getValidator builds a new MappedValidator. It pairs the subclass's text validator with one
 * shared PostcodeTextConverter that maps a Postcode to a CharSequence.
 */
package eu.pelravex.vas.locations.postcode;

import eu.pelravex.android.Converter;
import eu.pelravex.form.validation.FocusRequester;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.locations.BaseValueProvider;
import eu.pelravex.vas.i.MappedValidator;

public abstract class PostcodeBaseInput extends BaseValueProvider<Postcode>
		implements FocusRequester {
	private static final Converter<Postcode, CharSequence> textConverter = new PostcodeTextConverter();

	@Override
	public Validator<Postcode> getValidator() {
		return new MappedValidator<Postcode, CharSequence>(
				createTextValidator(), textConverter);
	}

	/**
	 * Subclasses supply the rule for the text alone, for example not blank or a fixed pattern.
	 */
	protected abstract Validator<? super CharSequence> createTextValidator();
}
