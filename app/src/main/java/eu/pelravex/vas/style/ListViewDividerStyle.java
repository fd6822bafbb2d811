package eu.pelravex.vas.style;

import android.graphics.drawable.Drawable;
import android.widget.ListView;

final class ListViewDividerStyle implements DividerStyle.DrawableApplier<ListView> {
    @Override
    public void apply(Drawable divider, ListView view) {
	// Sets only the drawable. DividedListViewStyle applies the height afterwards.
	view.setDivider(divider);
    }
}
