/*
 * Binds a place's open state to the item_status ImageView and styles the view from the Opened or
 * Closed child of its style node. Binding and style initialization can arrive in either order.
 * Each one stores its half (opened or style), and the icon style is applied only once both halves
 * are present.
 */
package eu.pelravex.vas.places;

import android.view.View;
import android.widget.ImageView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.style.IconStyle;
import eu.pelravex.vas.ui.StyledViewBinder;

/**
 * An item holder setting status icon for the place.
 * 
 * @param <T>
 *            Type of places
 */
class PlaceStatusHolder<T extends Openable> extends StyledViewBinder<T, ImageView> {

	private static final int STATUS_ID = AppResourceIds.IdRes.item_status;

	private StyleNode style;

	private Boolean opened;

	public PlaceStatusHolder(View view) {
		super(view, STATUS_ID);
		// Null marks that no item has been bound yet, which initialize checks before applying a
		// style.
		this.opened = null;
	}

	private void applyStyle() {
		super.initialize(style);
	}

	@Override
	protected void bindValue(ImageView view, T item) {
		view.setEnabled(false);
		view.setFocusable(false);
		// Style is applied here only if initialize already ran; otherwise initialize applies it
		// when the style arrives.
		this.opened = item.isOpen();
		if (style != null) {
			applyStyle();
		}

	}

	@Override
	protected void applyStyleable(Styleable styleInformation, ImageView view) {
		createStyleable(style).apply(view);
	}

	@Override
	public void initialize(StyleNode style) {
		this.style = style;
		// opened stays null until the first bind, and createStyleable unboxes it to pick Opened or
		// Closed, so applying earlier would throw.
		if (opened != null) {
			applyStyle();
		}
	}

	@Override
	protected Styleable createStyleable(StyleNode s) {
		return s.child(opened ? "Opened" : "Closed").getStyleable(IconStyle.class);
	}
}
