/*
 * Image view that draws through a matrix built from two parts. baseMatrix fits and centres the
 * drawable, and suppMatrix holds the user's zoom and pan on top of it. Every zoom or pan changes
 * suppMatrix, re-clamps it in applyMatrix and pushes the product to the view. fitImage resets both
 * parts whenever the drawable or the view bounds change. Scale is read from suppMatrix, so 1 means
 * the fitted size, and hooks let subclasses react to changes of the scale and its limits.
 */
package eu.pelravex.vas.gallery.fullscreen;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that fits its image to the view and lets subclasses zoom and pan it. Scale 1 is
 * the fitted image; the largest scale shows the image's pixels one to one, and at least 3.
 */
public class ImageViewTouchBase extends ImageView {

	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	/**
	 * Reused buffer; getDisplayMatrix returns this same object each time, so a caller must not
	 * keep or change it across calls.
	 */
	private final Matrix displayMatrix = new Matrix();
	private float maxScale = 3f;

	public ImageViewTouchBase(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	/**
	 * Called after each change of the zoom scale.
	 */
	protected void onScaleChanged(float currentScale) {
	}

	/**
	 * Called after the minimum or maximum scale changed.
	 */
	protected void onScaleLimitsChanged() {
	}

	/**
	 * Shows the bitmap through ImageView itself, which subclasses that keep their own source
	 * bitmap in setImageBitmap rely on.
	 */
	public void showBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// During the parent constructor the fields are not yet set; onLayout fits the image later.
		if (baseMatrix != null) {
			fitImage();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			// Refits only when the bounds changed, so an ordinary relayout keeps the user's zoom.
			fitImage();
		}
	}

	private void fitImage() {
		Drawable drawable = getDrawable();
		baseMatrix.reset();
		// Resetting suppMatrix drops any zoom and pan, so a new image or new bounds start again at
		// scale 1.
		suppMatrix.reset();
		if (drawable != null && getWidth() > 0 && getHeight() > 0 && drawable.getIntrinsicWidth() > 0
				&& drawable.getIntrinsicHeight() > 0) {
			// Example: a 2000×1000 image in a 1000×800 view gives min(0.5, 0.8) = 0.5. The image
			// is then centred with offsets (1000−1000)/2 = 0 and (800−500)/2 = 150.
			float fit = Math.min(getWidth() / (float) drawable.getIntrinsicWidth(),
					getHeight() / (float) drawable.getIntrinsicHeight());
			baseMatrix.setScale(fit, fit);
			baseMatrix.postTranslate((getWidth() - drawable.getIntrinsicWidth() * fit) / 2f,
					(getHeight() - drawable.getIntrinsicHeight() * fit) / 2f);
			// A fit of 0.5 gives 1/fit = 2, so the maximum stays 3. A fit of 0.2 gives 5, which
			// lets the user zoom until one image pixel fills one screen pixel.
			maxScale = Math.max(3f, 1f / fit);
			onScaleLimitsChanged();
		}
		setImageMatrix(getDisplayMatrix());
		onScaleChanged(getScale());
	}

	public Matrix getDisplayMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	public float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		// This holds because suppMatrix only ever gets uniform scaling and translation, so its x
		// scale is the zoom relative to the fitted image.
		return values[Matrix.MSCALE_X];
	}

	public float getMaxScale() {
		return maxScale;
	}

	public float getMinScale() {
		return 1f;
	}

	/**
	 * The image's bounds on the screen, or null when there is no image.
	 */
	public RectF getDisplayRect() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return null;
		}
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		getDisplayMatrix().mapRect(rect);
		return rect;
	}

	/**
	 * Maps a point of the view to the pixel of the image under it.
	 */
	public Point toBitmapPoint(float x, float y) {
		Matrix inverse = new Matrix();
		getDisplayMatrix().invert(inverse);
		float[] point = new float[] { x, y };
		inverse.mapPoints(point);
		return new Point((int) point[0], (int) point[1]);
	}

	/**
	 * Zooms about the view's centre, over durationMs milliseconds.
	 */
	public void zoomTo(float scale, float durationMs) {
		zoomAnimatedTo(scale, getWidth() / 2f, getHeight() / 2f, (int) durationMs);
	}

	public void zoomAt(float scale, float centerX, float centerY) {
		// Scales by the ratio to the current zoom so that the result equals scale. Example: a
		// current zoom of 2 and a target of 3 post-scale by 1.5 about the given point. Limits are
		// not applied here, so callers keep scale between getMinScale and getMaxScale.
		float ratio = scale / getScale();
		suppMatrix.postScale(ratio, ratio, centerX, centerY);
		applyMatrix();
		onScaleChanged(getScale());
	}

	public void zoomAnimatedTo(final float scale, final float centerX, final float centerY, int durationMs) {
		ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
		animator.setDuration(Math.max(0, durationMs));
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				zoomAt((Float) animation.getAnimatedValue(), centerX, centerY);
			}
		});
		animator.start();
	}

	public void panBy(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		applyMatrix();
	}

	public void animatedPanBy(final float dx, final float dy, int durationMs) {
		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setDuration(Math.max(0, durationMs));
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			private float done;

			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float fraction = (Float) animation.getAnimatedValue();
				// Each frame pans only by the fraction gained since the previous frame, so the
				// total is exactly dx, dy. Example: frames at 0.3 and then 0.7 pan 0.3·dx and then
				// 0.4·dx.
				panBy(dx * (fraction - done), dy * (fraction - done));
				done = fraction;
			}
		});
		animator.start();
	}

	/**
	 * Keeps the image on the screen: centred along an axis where it is smaller than the view,
	 * otherwise with no gap at its edges.
	 */
	private void applyMatrix() {
		RectF rect = getDisplayRect();
		if (rect != null) {
			suppMatrix.postTranslate(correction(rect.left, rect.right, getWidth()),
					correction(rect.top, rect.bottom, getHeight()));
		}
		setImageMatrix(getDisplayMatrix());
	}

	private static float correction(float start, float end, int size) {
		// Example with a view size of 1000: an image spanning 100 to 700 gives 200 − 100 = 100,
		// which centres it at 200..800. One spanning 50 to 1550 gives −50. One spanning −800 to
		// 700 gives 300.
		if (end - start < size) {
			return (size - (end - start)) / 2f - start;
		} else if (start > 0) {
			return -start;
		} else if (end < size) {
			return size - end;
		}
		return 0;
	}
}
