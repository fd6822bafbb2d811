/*
 * Text form item that builds a LabeledInputText, with the keyboard input type chosen by a Type
 * constant (TEXT by default), and writes values as strings. When required, which is the default in
 * LabeledFormItem, the view is marked required and registered with the panel's group under a
 * NotBlankValidator.
 */
package eu.pelravex.vas.access.form.items;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.form.validation.NotBlankValidator;
import eu.pelravex.vas.access.form.FormPanel;

public class InputTextFieldInfo extends LabeledFormItem {

    /**
     * Each constant ORs an InputType class with variation and flag bits; TEXT, for example, is the
     * text class with sentence capitalisation.
     */
    public enum Type {
        TEXT(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES),
        PHONE(InputType.TYPE_CLASS_PHONE),
        PERSONAL_NAME(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES),
        EMAIL_ADDRESS(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

        private int value;

        private Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private Type type = Type.TEXT;

    /**
     * Pole formularza
     * @param panel panel formularza
     */
    public InputTextFieldInfo(FormPanel panel) {
        super(panel);
    }

    @Override
    public View createView(Context context) {
        return createLabeledInput(context);
    }

    /**
     *
     * @param type Rodzaj pola
     * @return to pole
     */
    public InputTextFieldInfo setType(Type type) {
        // Only affects views created after the call, since the input type is read in
        // createLabeledInput.
        this.type = type;
        return this;
    }

    @Override
    protected Object convert(Object value) {
        return convertValue(value);
    }

    protected String convertValue(Object value) {
        return StringUtils.toStringOrNull(value);
    }

    /**
     * Widok dla pola tekstowgo
     * @param context
     * @return utworzony widok
     */
    public LabeledInputText createLabeledInput(final Context context) {
        final LabeledInputText view = new LabeledInputText(context);
        view.setRequired(isRequired());
        if (isRequired()) {
            getOwner().getValidator().registerValidator(view, new NotBlankValidator(context));
        }
        if (getLabelRes() != -1) {
            view.setLabel(getLabelRes());
            // The id comes from the label string's hash code, as in the other labeled items.
            view.setId(context.getString(getLabelRes()).hashCode());
        }
        view.setInputType(type.getValue());
        view.setSingleLine();

        // Styling runs last, after label, input type and single-line mode are set.
        view.initialize(getOwner().getStyle().child("LabeledInputText"));
        return view;
    }
}
