/*
 * A platform Spinner that, in dialog mode, replaces the built-in popup with its own adapter
 * dialog. The dialog is titled with the prompt and styled by the node set through
 * setDialogStyleNode. Adapters must implement ChoiceSpinnerAdapter, and each is wrapped so that
 * every dialog row is rendered with the drop-down view. An open-dialog flag, set on click and
 * cleared by the dismiss listener, stops repeated clicks from stacking dialogs. In any other mode,
 * clicks get the platform behavior.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.adapters.ChoiceSpinnerAdapter;
import eu.pelravex.vas.adapters.DelegatingListAdapter;
import eu.pelravex.vas.ui.dialog.AdapterDialogBuilder;
import eu.pelravex.vas.ui.dialog.BaseDialog;

public class StyleableSpinner extends Spinner implements DialogInterface.OnDismissListener, StyleInitializer, DialogStyleAware {
    private boolean dialogShowing;

    private ChoiceSpinnerAdapter styleableAdapter;
    private StyleChildren dialogStyleNode;
    /**
     * Defaults to dialog mode; constructors without a mode keep this default, while the mode
     * constructor records the mode it is given.
     */
    private int mode = MODE_DIALOG;

    public StyleableSpinner(Context context) {
        super(context);
        setMode(mode);
    }

    protected StyleableSpinner(Context context, int mode) {
        super(context, mode);
        setMode(mode);
    }

    public StyleableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMode(mode);
    }

    private void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void initialize(StyleNode styles) {
        styles.getStyleable(BackgroundStyle.class).apply(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogShowing = false;
    }

    @Override
    public boolean performClick() {
        boolean handled;
        if (mode == MODE_DIALOG) {
            if (!dialogShowing) {
                dialogShowing = true;

                final CharSequence textPrompt = getPrompt();
                final String title = textPrompt != null ? textPrompt.toString() : null;

                // Spinner itself implements DialogInterface.OnClickListener, so a row click
                // reaches its onClick, which selects that position.
                AdapterDialogBuilder builder = new AdapterDialogBuilder(getContext(), dialogStyleNode).setAdapter(styleableAdapter, this);
                builder.setTitle(title);
                BaseDialog baseDialog = builder.show();
                baseDialog.setOnDismissListener(this);
                baseDialog.setCanceledOnTouchOutside(true);
                baseDialog.show();
            }
            // In dialog mode the click is always reported as handled, even when a dialog was
            // already open.
            handled = true;
        } else {
            handled = super.performClick();
        }
        return handled;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        if (adapter != null) {
            if (!(adapter instanceof ChoiceSpinnerAdapter)) {
                throw new IllegalArgumentException("Adapter must be StyleableSpinnerAdapter");
            }
            // The wrapper feeds only the dialog; the platform still receives the original adapter
            // below.
            styleableAdapter = new WrappedStyleableAdapter((ChoiceSpinnerAdapter) adapter);
        } else {
            styleableAdapter = null;
        }
        // A null adapter clears both the wrapper and the platform adapter.
        super.setAdapter(adapter);
    }

    /**
     * Sets the {@link StyleChildren} node with the styles for the selection dialog.
     */
    @Override
    public void setDialogStyleNode(StyleChildren styleNode) {
        this.dialogStyleNode = styleNode;
    }

    private static class WrappedStyleableAdapter extends DelegatingListAdapter implements ChoiceSpinnerAdapter {
        public WrappedStyleableAdapter(ChoiceSpinnerAdapter adaper) {
            super(adaper);
        }

        public ChoiceSpinnerAdapter getStyleableAdapter() {
            return (ChoiceSpinnerAdapter) super.getWrappedAdapter();
        }

        @Override
        public void onStyleReady(StyleChildren styles) {
            // Style readiness is forwarded, so the wrapped adapter can style its own rows.
            getStyleableAdapter().onStyleReady(styles);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getStyleableAdapter().getDropDownView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // In the dialog, every row comes from the wrapped adapter's drop-down view.
            return getDropDownView(position, convertView, parent);
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return getStyleableAdapter();
        }
    }
}
