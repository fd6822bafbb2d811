/*
 * Builds and converts Android drawables: state lists of drawables or colours, bitmaps from any
 * drawable, drawables loaded from a file path, and a three-layer progress drawable. Both
 * state-list entry points go through buildStateList, which fills missing states from the others.
 * It then passes five state sets and values to a DrawableStateBuilder, StateListFactory for
 * drawables or ColorStateListFactory for colours. The two factories are held as shared static
 * instances.
 */
package eu.pelravex.android.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.PictureDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.Log;
import android.view.Gravity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class DrawableUtils {

	/**
	 * Builds the result from parallel arrays in which states[i] pairs with drawables[i]; T does
	 * not appear in the signature.
	 */
	interface DrawableStateBuilder<T, R> {
		R create(final int[][] states, final Object[] drawables);
	}

    private static final DrawableStateBuilder<Drawable, StateListDrawable> stateListFactory = new StateListFactory();
    private static final DrawableStateBuilder<Integer, ColorStateList> colorStateListFactory = new ColorStateListFactory();

	public static ColorStateList makeColorStateList(
			Integer normal,
			Integer focused,
			Integer pressed,
			Integer selected,
			Integer disabled) {
		// A null normal colour gives null without building anything; otherwise missing colours
		// fall back as in buildStateList.
		return null == normal ? null : buildStateList(colorStateListFactory, normal, focused, pressed, selected, disabled);
	}

	public static Bitmap toBitmap(final Drawable drawable){
	    Bitmap bitmap = null;

	    if(null != drawable){
	        // A BitmapDrawable's own bitmap is returned as is, not a rendered copy.
	        if(drawable instanceof BitmapDrawable)
	            bitmap = ((BitmapDrawable)drawable).getBitmap();
	        else{
	            // Other drawables are rendered at their intrinsic size into a new ARGB_8888
	            // bitmap.
	            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

	            Canvas canvas = new Canvas(bitmap);
	            if(drawable instanceof PictureDrawable){
					// Pictures are drawn at their recorded size; other drawables are first
					// stretched to the canvas bounds.
					canvas.drawPicture(((PictureDrawable)drawable).getPicture());
	            } else {
					drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
	                drawable.draw(canvas);
	            }
	        }
	    }

	    return bitmap;
	}

	public static Drawable loadDrawable(final String path, final Context ctx) {
	    Drawable result = null;

	    InputStream is = null;
	    try {
	        is = new FileInputStream(path);
	        // Decoding with inScaled off keeps the file's pixel size instead of scaling it for
	        // screen density.
	        result = drawableFromResourceStream(path, is, ctx);
	    }
	    catch(NullPointerException e){
		    // fall back to decoding without resource scaling
	    	try {
		        // Any failure in this fallback is only logged, leaving result null.
		        result = drawableFromStream(path, is);
		    }
		    catch(Exception ex){
		    	logLoadError(ex);
		    }
	    }
	    catch (FileNotFoundException e) {
	    	// A missing file is logged and null is returned.
	    	logLoadError(e);
	    }
	    finally {
	        // The stream is closed on every path, and a failure to close is ignored.
	        if (is != null){
	            try {
	                is.close();
	            }
	            catch (IOException e) {
	            }
	        }
	    }

	    return result;
	}

	private static Drawable drawableFromStream(String path, InputStream is) {
		return Drawable.createFromStream(is, path);
	}

	private static Drawable drawableFromResourceStream(String path, InputStream is, Context ctx) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		return Drawable.createFromResourceStream(ctx.getResources(), null, is, path, options);
	}

	public static LayerDrawable createProgressLayer(final Drawable bg, final Drawable progress){
		// getCurrent takes the drawable each one currently shows, such as the active child of a
		// state list, so later state changes of bg or progress are not followed.
		Drawable lastBg = bg.getCurrent();
		Drawable lastProgressDrawable = progress.getCurrent();

		// Clips horizontally from the left, so the visible width follows the layer's level from 0
		// to 10000.
		ClipDrawable clipped = new ClipDrawable(lastProgressDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);

		// The same clipped instance serves as both the secondary and primary progress layers.
		LayerDrawable pd = new LayerDrawable(arrayOf(lastBg, clipped, clipped));

		// ProgressBar finds its layers by these framework ids.
		pd.setId(0, android.R.id.background);
		pd.setId(1, android.R.id.secondaryProgress);
		pd.setId(2, android.R.id.progress);

		return pd;
	}

	public static StateListDrawable makeStateListDrawable(
			Drawable normal,
			Drawable focused,
			Drawable pressed,
			Drawable selected,
			Drawable disabled) {
		// Unlike makeColorStateList, a null normal is allowed; the result is null only when all
		// five values are null.
		return buildStateList(stateListFactory, normal, focused, pressed, selected, disabled);
	}

	private static <T, R> R buildStateList(
			DrawableStateBuilder<T, R> factory,
			T normal,
			T focused,
			T pressed,
			T selected,
			T disabled){
		// Each state takes the first non-null value in its list, else normal. For example, with
		// only pressed given: focused becomes pressed, selected takes focused (also pressed), and
		// disabled takes normal.
		T focusedDrawable = firstNonNull(arrayOf(focused, selected, pressed), normal);
		T pressedDrawable = firstNonNull(arrayOf(pressed, selected, focusedDrawable), normal);
		T selectedDrawable = firstNonNull(arrayOf(selected, focusedDrawable, pressedDrawable), normal);
		T disabledDrawable = firstNonNull(arrayOf(disabled), normal);

		// State lists match the first entry that fits, so order matters. The normal entry requires
		// not pressed, not selected and not focused. A view that is both pressed and focused gets
		// the pressed value because that entry comes first. Any disabled view falls through to the
		// last entry. Values must line up with states: pressed, focused, selected.
		return null == normal && null == focusedDrawable && null == pressedDrawable && null == selectedDrawable && null == disabledDrawable
				? null
				: factory.create(
				new int[][]{
						new int[]{-android.R.attr.state_pressed, -android.R.attr.state_selected, -android.R.attr.state_focused, android.R.attr.state_enabled},
						new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},
						new int[]{android.R.attr.state_focused, android.R.attr.state_enabled},
						new int[]{android.R.attr.state_selected, android.R.attr.state_enabled},
						new int[]{-android.R.attr.state_enabled}
				},
				new Object[]{
						normal,
						pressedDrawable,
						focusedDrawable,
						selectedDrawable,
						disabledDrawable
				}
		);
	}

	/**
	 * Returns the first non-null element of dr, or simple when every element is null or dr is
	 * empty.
	 */
	private static <T> T firstNonNull(T[] dr, T simple) {
		T selectedDrawable = simple;
		for (T d: dr) {
		    if(null != d) {
                selectedDrawable = d;
                break;
            }
        }
		return selectedDrawable;
	}

	/**
	 * Logs at debug level only, so callers see nothing but a null result.
	 */
	private static void logLoadError(Exception e) {
		Log.d("GraphicsUtils", "createFromPath: Error loading bitmap from path: " + e.getMessage());
	}

	/**
	 * Turns varargs into a typed array, so generic values can be passed to firstNonNull and the
	 * LayerDrawable constructor.
	 */
	private static <T> T[] arrayOf(T... params) {
		return params;
	}
}
