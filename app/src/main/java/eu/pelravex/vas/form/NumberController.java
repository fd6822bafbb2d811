/*
 * Base class for numeric text fields. The item's lower and upper bounds are cast to N and turned
 * into min and max value validators that use VasContext's shared instance. Each subclass fixes N,
 * so the bounds must already be of that type.
 */
package eu.pelravex.vas.form;

import eu.pelravex.form.validation.MaxValueValidator;
import eu.pelravex.form.validation.MinValueValidator;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.system.VasContext;

/**
 * Text field for a number type N.
 */
public abstract class NumberController<N extends Number & Comparable<N>> extends TextField {

    protected NumberController(BoundsProvider bounds) {
        super(bounds);
    }

    protected Validator<N> createMinValidator(N minValue) {
        return new MinValueValidator<N>(minValue, VasContext.getInstance());
    }

    protected Validator<N> createMaxValidator(N maxValue) {
        return new MaxValueValidator<N>(maxValue, VasContext.getInstance());
    }

    /**
     * The upper bound caps the number; createLowerBoundValidator supplies the lower limit.
     */
    @Override
    protected Validator createUpperBoundValidator(Object value) {
        // (N) is an unchecked cast, so a bound of the wrong Number type is not caught at this
        // point.
        return createMaxValidator((N) value);
    }

    @Override
    protected Validator createLowerBoundValidator(Object value) {
        return createMinValidator((N) value);
    }
}
