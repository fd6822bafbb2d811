/*
 * Validates a character sequence against a regular expression and reports a fixed message when it
 * fails.
 */
package eu.pelravex.vas.i;

import eu.pelravex.form.validation.ValueValidator;

import java.util.regex.Pattern;

public class PatternValidator extends ValueValidator {

	private Pattern pattern;

	public PatternValidator(String message, Pattern pattern) {
		super(message);
		this.pattern = pattern;
	}

	protected boolean matchesPattern(CharSequence value) {
		// matches() needs the whole input to match, so the pattern \d+ rejects "12a".
		return pattern.matcher(value).matches();
	}

	@Override
	protected boolean check(Object value) {
		return matchesPattern((CharSequence) value);
	}

}
