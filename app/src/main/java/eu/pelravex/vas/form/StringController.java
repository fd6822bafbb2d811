/*
 * Text field controller for strings. The upper bound caps both the input's maximum length and a
 * MaxLengthRule, the lower bound becomes a MinLengthRule, and the field value is reported as a
 * String.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.input.DefaultInputText;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.form.validation.view.MaxLengthRule;
import eu.pelravex.form.validation.view.MinLengthRule;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.utils.ViewUtils;

public class StringController extends TextField {
    public StringController(BoundsProvider optionsProvider) {
        super(optionsProvider);
    }

    /**
     * The minimum must be non-null, since it is unboxed with intValue.
     */
    protected Validator<CharSequence> createMinLengthValidator(Integer minValue) {
        return new MinLengthRule(VasContext.getInstance(), minValue.intValue());
    }

    /**
     * The value is the widget text as a String (null when there is none), not the raw text.
     */
    public CharSequence getDisplayText() {
        return StringUtils.toStringOrNull(super.getValue());
    }

    @Override
    protected View createWidget(Context context) {
        return createInputText(context);
    }

    protected Validator<CharSequence> createMaxLengthValidator(Integer maxValue) {
        return new MaxLengthRule(VasContext.getInstance(), maxValue);
    }

    /**
     * Bounds are expected as Integer lengths; any other type fails the cast.
     */
    @Override
    protected Validator createUpperBoundValidator(Object value) {
        return createMaxLengthValidator((Integer) value);
    }

    /**
     * Returns the String form instead of the widget's raw value, so callers get text or null.
     */
    @Override
    public Object getValue() {
        return getDisplayText();
    }

    /**
     * With an upper bound of 20, the input's maximum length is set to 20, matching the
     * MaxLengthRule of 20 built from the same bound.
     */
    protected DefaultInputText createInputText(Context context) {
        DefaultInputText inputText = createBareInputText(context);
        Integer max = (Integer) getUpperBound();
        if (max != null) {
            ViewUtils.setMaxLength(max.intValue(), inputText);
        }
        return inputText;
    }

    @Override
    protected Validator createLowerBoundValidator(Object value) {
        return createMinLengthValidator((Integer) value);
    }

    /**
     * Returns the plain input before any bounds are applied; override it to supply a different
     * DefaultInputText.
     */
    protected DefaultInputText createBareInputText(Context context) {
        return new DefaultInputText(context);
    }
}
