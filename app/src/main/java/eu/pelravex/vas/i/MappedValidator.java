/*
 * Adapts a validator for one type to another type by converting each value with a Converter and
 * returning the inner validator's outcome unchanged.
 */
package eu.pelravex.vas.i;

import eu.pelravex.android.Converter;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.Validator;

public class MappedValidator<MainValue, NestedValue> implements Validator<MainValue> {

	private Validator<? super NestedValue> validator;

	private Converter<? super MainValue, ? extends NestedValue> mapper;

	public MappedValidator(Validator<? super NestedValue> validator, Converter<? super MainValue, ? extends NestedValue> mapper) {
		this.validator = validator;
		this.mapper = mapper;
	}

	@Override
	public ValidationOutcome validate(MainValue value) {
		// Whatever the mapper returns, null included, is passed on without a check.
		return validator.validate(mapper.convert(value));
	}

}
