/*
 * Password form item that builds a PasswordInput, optionally with a confirmation field, and
 * converts written values to strings. Its builder-style setters return this for chaining and must
 * be called before createPasswordInput, which reads the confirmed, confirmLabel and submitOnDone
 * flags once while building the view.
 */
package eu.pelravex.vas.access.form.items;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.validation.NotBlankValidator;
import eu.pelravex.vas.access.form.FormPanelItem;
import eu.pelravex.vas.access.form.FormPanel;
import eu.pelravex.vas.ui.labeled.PasswordInput;

/**
 * Wygląd pola do wprowadzania hasła
 *
 */
public class PasswordFormItem extends LabeledFormItem {

    /**
     * The confirmation field is off by default; setConfirmed turns it on.
     */
    private boolean confirmed = false;
    private int confirmLabel = -1;
    private boolean submitOnDone = false;

    /**
     * Konstruktor FormItem
     * @param panel Panel formularza
     */
    public PasswordFormItem(FormPanel panel) {
        super(panel);
    }

    @Override
    public View createView(Context context) {
        return createPasswordInput(context);
    }

    /**
     * Routes through setName2 so callers keep the PasswordFormItem type when chaining.
     */
    @Override
    public PasswordFormItem setName(String name) {
        return setName2(name);
    }

    /**
     *
     * @param confirmed czy wyświetlić pole potwierdzenia hasła
     * @return to pole
     */
    public PasswordFormItem setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
        return this;
    }

    @Override
    protected Object convert(Object value) {
        return convertValue(value);
    }

    /**
     * Etykieta pola potwierdzenia hasła
     * @param label identyfikator zasobu etykiety
     * @return to pole
     */
    public PasswordFormItem setConfirmLabel(int label) {
        this.confirmLabel = label;
        return this;
    }

    public PasswordFormItem setName2(String name) {
        super.setName(name);
        return this;
    }

    /**
     * When true, the Done key on the keyboard validates and submits the whole panel.
     */
    public PasswordFormItem setSubmitOnDone(boolean submitOnDone) {
        this.submitOnDone = submitOnDone;
        return this;
    }

    protected String convertValue(Object value) {
        return StringUtils.toStringOrNull(value);
    }

    /**
     * Widok do wprowadzanai hasła
     * @param context Activity Context
     * @return widok hasła
     */
    public PasswordInput createPasswordInput(final Context context) {
        final PasswordInput view = new PasswordInput(context);
        view.setRequired(isRequired());
        if (isRequired()) {
            getOwner().getValidator().registerValidator(view, new NotBlankValidator(context));
        }
        if (getLabelRes() != -1) {
            view.setPasswordLabel(getLabelRes());
            // The id is the label string's hash code, so two fields with the same label text share
            // it.
            view.setId(context.getString(getLabelRes()).hashCode());
        }
        view.setConfirmed(confirmed);
        // With confirmation on, the validator the view itself exposes is unlinked from the panel
        // group.
        if (confirmed) {
            getOwner().getValidator().unlinkValidator(view, view.getValidator());
        }
        // -1 means no confirm label was set, so setConfirmLabel is skipped.
        if (confirmLabel != -1) {
            view.setConfirmLabel(confirmLabel);
        }
        if (submitOnDone) {
            view.setOnEditorActionListener(new PasswordEditorActionListener(this));
        }

        view.initialize(getOwner().getStyle().child("PasswordInput"));

        return view;
    }
}
