/*
 * Number field controller for long values; its widget is an InputLong, created through
 * createLongInput, which subclasses may override to return another BasicInputText<Long>.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.view.View;

import eu.pelravex.form.input.BasicInputText;
import eu.pelravex.form.input.InputLong;

public class LongController extends NumberController<Long> {

    public LongController(BoundsProvider bounds) {
        super(bounds);
    }

    @Override
    protected View createWidget(Context context) {
        return createLongInput(context);
    }

    protected BasicInputText<Long> createLongInput(Context context) {
        return new InputLong(context);
    }
}
