/*
 * Sets the given drawable as the divider of a framework LinearLayout, drawn only between its
 * children and not at either end.
 */
package eu.pelravex.vas.style;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

final class LinearLayoutDividerStyle implements DividerStyle.DrawableApplier<LinearLayout> {
    @Override
    public void apply(Drawable divider, LinearLayout control) {
	control.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
	control.setDividerDrawable(divider);
    }
}
