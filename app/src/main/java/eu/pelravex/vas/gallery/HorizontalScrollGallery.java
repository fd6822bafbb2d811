/*
 * A horizontally scrolling row of thumbnail views built from a small ThumbAdapter, with one
 * selectable thumb. setAdapter clears the row and creates every view at once. Each view gets a
 * fixed size, its own copy of a styled or default background, and wide margins at the row's ends.
 * setThumbSelected scrolls to a position and marks only that child as selected.
 */
package eu.pelravex.vas.gallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.CompatUtils;
import eu.pelravex.android.utils.DrawableUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.widget.HorizontalCenteringScrollView;
import eu.pelravex.vas.utils.DeviceUtils;

public class HorizontalScrollGallery extends HorizontalCenteringScrollView implements StyleInitializer {
	/**
	 * A minimal adapter: a count plus a view for each position. Every item is built eagerly, with
	 * no recycling.
	 */
	public interface ThumbAdapter {
		int getCount();
		View getView(int position, Context context);
	}
	
	private int imageWidth;
	private int imageHeight;
	private ThumbAdapter adapter;
	private BackgroundStyle thumbStyle;
	
	public HorizontalScrollGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		setupContentLayout();
	}

	public HorizontalScrollGallery(Context context, AttributeSet attrs) {
		super(context, attrs);

		setupContentLayout();
	}

	public HorizontalScrollGallery(Context context) {
		super(context);

		setupContentLayout();
	}
	
	public void setImageWidth(int thumbSize) {
		imageWidth = thumbSize;
	}

	public void setImageHeight(int imageHeight) {
		this.imageHeight = imageHeight;
	}

	/**
	 * Powinny byc ustawione {@link #setImageWidth(int)} i {@link #setImageHeight(int)}
	 */
	public void setAdapter(ThumbAdapter adapter) {
		// The row is rebuilt immediately, so the width, the height and the style must already be
		// set.
		this.adapter = adapter;
		
		setupLayout();
	}
	
	private void applyEdgeMargins(int count, int position, LinearLayout.LayoutParams params) {
		// The first thumb gets a left margin of half the screen width minus the left padding; for
		// example, a 1080 px screen with 20 px padding gives 520 px. The last thumb gets the
		// matching right margin.
		if (position == 0) {
			//jesli pierwsze, to lewy margines
			params.leftMargin = getHalfScreenWidth() - getPaddingLeft();
		} else if (position == count - 1){
			params.rightMargin = getHalfScreenWidth() - getPaddingRight();
		}
	}
	
	private void setupContentLayout() {
		setFillViewport(true);
		
		getContentLayout().setGravity(Gravity.CENTER);
		getContentLayout().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		
		Drawable divider = getResources().getDrawable(
				R.drawable.transparent_linear_layout_divider_horizontal);
		getContentLayout().setDividerDrawable(divider);
	}

	private Drawable createBackground() {
		Drawable background;

		// A style with a lookup supplies the drawable. Otherwise a state list is built from the
		// plain and the selected frame drawables.
		if (thumbStyle != null && thumbStyle.hasLookup()) {
			background = thumbStyle.copyDrawable();
		} else {
			//FIXME: wyciagnac z xml to
	    	Drawable edge = getResources().getDrawable(R.drawable.picture_frame_white_bg);
	    	Drawable selected = getResources().getDrawable(R.drawable.picture_frame_selected_white_bg);

	    	background = DrawableUtils.makeStateListDrawable(
	    			edge, edge,
	    			selected, selected,
	    			edge);
		}
		
		return background;
	}

	private int getHalfScreenWidth() {
		return DeviceUtils.getScreenWidth() / 2;
	}
	
	protected LinearLayout.LayoutParams createParams(int width, int height) {
		return new LinearLayout.LayoutParams(width, height);
	}
	
	protected void setupLayout() {
    	getContentLayout().removeAllViews();
    	
		// Every call removes and recreates all views, so the selection mark is lost until
		// setThumbSelected runs again.
		int count = adapter.getCount();

		// One background is created per layout and cloned for each thumb through its constant
		// state, because a single drawable instance shared by several views would share its state.
		Drawable background = createBackground();
		for (int i = 0; i < count; i++) {
			View thumbView = adapter.getView(i, getContext());
			
			//kazdy widok dostaje wlasna kopie tla
			CompatUtils.setBackgroundCompat(thumbView, background.getConstantState().newDrawable(getResources()));
			
			LinearLayout.LayoutParams params = createParams(imageWidth, imageHeight);
			applyEdgeMargins(count, i, params);
			
			getContentLayout().addView(thumbView, params);
		}
    }

	@Override
	public void initialize(StyleNode node) {
		// Only the Thumbnail child is used here. It is read later by createBackground, not applied
		// now.
		thumbStyle = node.child("Thumbnail").getStyleable(BackgroundStyle.class);
	}

	/**
	 * Zaznacza widocznie thumb na podanej pozycji.
	 * Skrola do niego jak trzeba.
	 */
	public void setThumbSelected(int position) {
		scrollToCenter(position);
		
		for (int i = 0; i < getContentLayout().getChildCount(); i++) {
			View child = getContentLayout().getChildAt(i);
			// Exactly one child is selected when the position is within range. An out-of-range
			// position clears them all.
			child.setSelected(position == i);
		}
	}
}
