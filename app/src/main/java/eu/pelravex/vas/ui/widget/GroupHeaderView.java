/*
 * TextView used as a section header: its text is shown in upper case at 14 sp in gray, with a 2 dp
 * gray underline drawn as the bottom compound drawable and spaced by ViewUtils.MEDIUM_SPACING.
 * Giving the view a non-null background removes the underline.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.utils.ViewUtils;

public class GroupHeaderView extends TextView {

    public static final int underlineHeight = DeviceUtils.dpToPixels(2);

    public GroupHeaderView(Context context) {
        super(context);
        initView();
    }

    public GroupHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {

        // Both stops share one color, so the gradient renders as a solid bar.
        final int[] colors = new int[] { 0xff888888, 0xff888888 };

        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                colors);
        // setCompoundDrawablesWithIntrinsicBounds uses the intrinsic size set here, so the bar is
        // as wide as the screen and underlineHeight tall.
        gradient.setSize(DeviceUtils.getScreenWidth(), underlineHeight);

        setCompoundDrawablesWithIntrinsicBounds(null, null, null, gradient);
        setCompoundDrawablePadding(ViewUtils.MEDIUM_SPACING);

        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setPadding(ViewUtils.MEDIUM_SPACING, 0, ViewUtils.MEDIUM_SPACING, 0);
        setTextColor(0xff888888);
    }

    private void clearCompoundDrawables() {
        // A null background leaves the drawables as they are, and an underline already removed is
        // not restored.
        if (getBackground() != null) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        clearCompoundDrawables();
    }

    @Deprecated
    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        clearCompoundDrawables();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null becomes an empty string; toString drops any spans, and toUpperCase uses the default
        // locale.
        super.setText(text != null ? text.toString().toUpperCase() : "", type);
    }

}
