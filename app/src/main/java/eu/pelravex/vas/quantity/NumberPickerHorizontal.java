/*
 * A NumberPicker laid out horizontally with its children centred vertically, using its own layout
 * resource.
 */
package eu.pelravex.vas.quantity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import eu.pelravex.vas.R;

public class NumberPickerHorizontal extends NumberPicker {

    public NumberPickerHorizontal(Context context) {
        super(context);
        initGravity();
    }

    public NumberPickerHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGravity();
    }

    private void initGravity() {
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    protected int getLayoutId() {
        // Called from the superclass constructor during init, before this class's constructor body
        // runs, so it returns only a constant.
        return R.layout.number_picker_horizontal;
    }

    @Override
    protected int getLayoutOrientation() {
        return LinearLayout.HORIZONTAL;
    }

}
