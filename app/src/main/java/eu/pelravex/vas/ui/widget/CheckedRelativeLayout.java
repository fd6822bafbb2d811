/*
 * Makes a RelativeLayout checkable by forwarding the Checkable calls to the compound button with
 * the checkable_button id inside its inflated layout.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import eu.pelravex.vas.AppResourceIds;

public class CheckedRelativeLayout extends RelativeLayout implements Checkable
{

    private CompoundButton checkButton;

    public CheckedRelativeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CheckedRelativeLayout(Context context)
    {
        super(context);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // The layout must contain this button, otherwise the setClickable call fails. Making it
        // non-clickable sends taps to the row; its focusability is left unchanged.
        checkButton = (CompoundButton)findViewById(AppResourceIds.IdRes.checkable_button);
        checkButton.setClickable(false);
    }

    public boolean isChecked()
    {
        return checkButton.isChecked();
    }

    public void setChecked(boolean checked)
    {
        checkButton.setChecked(checked);
    }

    public void toggle()
    {
        checkButton.toggle();
    }

}
