/*
 * String field whose text input is masked. It reuses StringController's input, including the
 * maximum length taken from the upper bound, and then switches it to a password input type.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.view.View;

import eu.pelravex.form.input.DefaultInputText;
import eu.pelravex.vas.utils.ViewUtils;

public class PasswordController extends StringController {

    public PasswordController(BoundsProvider bounds) {
        super(bounds);
    }

    @Override
    protected View createWidget(Context context) {
        return createInputText(context);
    }

    @Override
    protected DefaultInputText createInputText(Context context) {
        DefaultInputText inputText = super.createInputText(context);
        ViewUtils.setPasswordInputType(inputText);
        return inputText;
    }
}
