/*
 * Sets the given drawable as the divider of an IcsLinearLayout, drawn only between its children
 * and not at either end.
 */
package eu.pelravex.vas.style;

import android.graphics.drawable.Drawable;

import com.actionbarsherlock.internal.widget.IcsLinearLayout;

final class IcsLinearLayoutDividerStyle implements DividerStyle.DrawableApplier<IcsLinearLayout> {
    @Override
    public void apply(Drawable divider, IcsLinearLayout control) {
	control.setShowDividers(IcsLinearLayout.SHOW_DIVIDER_MIDDLE);
	control.setDividerDrawable(divider);
    }
}
