/*
 * Number field controller for floating-point values; its widget is an InputFloat, built through
 * createFloatInput so that subclasses can supply a customised input.
 */
package eu.pelravex.vas.form;

import android.content.Context;
import android.view.View;

import eu.pelravex.form.input.InputFloat;

public class FloatController extends NumberController<Float> {

    public FloatController(BoundsProvider bounds) {
        super(bounds);
    }

    @Override
    protected View createWidget(Context context) {
        return createFloatInput(context);
    }

    protected InputFloat createFloatInput(Context context) {
        return new InputFloat(context);
    }
}
