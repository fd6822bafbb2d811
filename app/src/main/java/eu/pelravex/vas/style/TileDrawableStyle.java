/*
 * Builds a state-list drawable whose bitmaps are tiled horizontally before the states are
 * combined. createStateDrawable wraps each state's drawable in a one-layer LayerDrawable tagged as
 * progress or background. tileDrawable turns bitmap layers into repeating shader drawables and
 * clips the progress ones. A WidthRecorder collects bitmap widths, and the final drawable is
 * wrapped with the last width seen.
 */
package eu.pelravex.vas.style;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.Gravity;

import eu.pelravex.android.style.DrawableStateBuilder;
import eu.pelravex.android.style.StateMap;
import eu.pelravex.android.style.StyleSource;
import eu.pelravex.android.style.ViewState;
import eu.pelravex.config.PresenterLookup;
import eu.pelravex.vas.ui.IntCallback;
import eu.pelravex.vas.ui.image.WrapperDrawable;

public class TileDrawableStyle extends DrawableStateBuilder {

    /**
     * Example: with android.R.id.progress the single layer is tagged progress, so tileDrawable
     * clips its bitmap; with the background id it does not.
     */
    private Drawable tileDrawableWithId(Drawable background, int id, IntCallback receiver) {
	return tileDrawable(layerDrawablesWithId(new Drawable[] { background }, id), false, receiver);
    }

    // Rebuilds bitmap layers as horizontally repeating shader drawables; progress layers are clipped.
    public static Drawable tileDrawable(Drawable background, boolean clip, IntCallback r) {
	Drawable result = background;
	// Layers recurse with clip taken from each layer's own id. Ids are copied back by index, so
	// the rebuilt layer still answers to progress or secondaryProgress lookups.
	if (background instanceof LayerDrawable) {
	    LayerDrawable current = (LayerDrawable) background;
	    int numberOfLayers = current.getNumberOfLayers();
	    Drawable[] newBackgroundDrawables = new Drawable[numberOfLayers];

	    for (int i = 0; i < numberOfLayers; i++) {
		int id = current.getId(i);
		final boolean isProgressLayer = id == android.R.id.progress || id == android.R.id.secondaryProgress;
		newBackgroundDrawables[i] = tileDrawable(current.getDrawable(i), isProgressLayer, r);
	    }

	    LayerDrawable tiledBackground = new LayerDrawable(newBackgroundDrawables);
	    for (int i = 0; i < numberOfLayers; i++) {
		tiledBackground.setId(i, current.getId(i));
	    }
	    result = tiledBackground;
	} else if (background instanceof BitmapDrawable) {
	    Bitmap origBitmap = ((BitmapDrawable) background).getBitmap();

	    if (r != null) {
		r.accept(origBitmap.getWidth());
	    }
	    ShapeDrawable clipShapeDrawable = new ShapeDrawable(new RectShape());
	    BitmapShader shader = new BitmapShader(origBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
	    clipShapeDrawable.getPaint().setShader(shader);
	    // A left-gravity horizontal ClipDrawable shows only a left portion in proportion to its
	    // level; for example, level 5000 of 10000 shows half.
	    result = clip ? new ClipDrawable(clipShapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : clipShapeDrawable;
	}
	return result;
    }

    private LayerDrawable layerDrawablesWithId(Drawable[] backgrounds, int id) {
	LayerDrawable ldr = new LayerDrawable(backgrounds);
	final int numberOfLayers = ldr.getNumberOfLayers();
	for (int j = 0; j < numberOfLayers; j++) {
	    final Drawable drawable = ldr.getDrawable(j);
	    if (drawable != null)
		ldr.setId(j, id);
	}
	return ldr;
    }

    @Override
    protected Drawable createStateDrawable(StateMap<Drawable> styles, PresenterLookup<StyleSource> styleResolver) {
	int id = styleResolver.getPresenter("forProgress").resolve(BooleanParser.INSTANCE) ? android.R.id.progress
		: android.R.id.background;
	WidthRecorder receiver = new WidthRecorder();
	// Overwrites each state's entry in the passed map before the superclass reads it. States with
	// no drawable stay absent.
	for (ViewState state : ViewState.values()) {
	    final Drawable value = styles.get(state);
	    if (value != null) {
		styles.put(state, tileDrawableWithId(value, id, receiver));
	    }
	}
	Drawable result = super.createStateDrawable(styles, styleResolver);
	// The width is zero when no bitmap was tiled. Otherwise it is the width of the last bitmap
	// tiled.
	return result != null ? new WrapperDrawable(result, receiver.width) : null;
    }

    // Keeps the width of the last tiled bitmap.
    private static class WidthRecorder implements IntCallback {
	private int width;

	@Override
	public void accept(int value) {
	    width = value;
	}
    }
}
