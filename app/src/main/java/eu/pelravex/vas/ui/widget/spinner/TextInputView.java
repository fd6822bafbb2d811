/*
 * An external-value input that shows a single line of text. The selection is a String, passed
 * through toText, which subclasses can override to format it.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;

public class TextInputView extends ExternalValueInputSpinner {
    public TextInputView(Context context) {
        super(context);
    }

    protected CharSequence toText(String value) {
        return value;
    }

    @Override
    protected CharSequence formatItem(Object item) {
        return toText((String) item);
    }

    @Override
    protected void init() {
        super.init();
        setSingleLine();
    }
}
