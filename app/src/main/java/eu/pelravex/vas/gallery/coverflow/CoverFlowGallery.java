/*
 * Displays gallery children as a cover flow, turning each one about the vertical axis and scaling
 * it by its distance from the gallery's horizontal center. Enabling static transformations makes
 * the framework call getChildStaticTransformation for each child. That method derives an angle,
 * and transformItem turns the angle into a matrix using one shared Camera. The center it measures
 * against is cached in onSizeChanged.
 */
package eu.pelravex.vas.gallery.coverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.vas.gallery.BaseGallery;
import eu.pelravex.vas.gallery.images.GalleryAdapter;

public class CoverFlowGallery extends BaseGallery {
	private Camera camera = new Camera();
	private int centerX;
	private int maxRotationAngle = 70;
	private float scale = 2.5f;

	public CoverFlowGallery(Context context) {
		super(context);
		init();
	}

	public CoverFlowGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CoverFlowGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private static int getViewCenter(View view) {
		return view.getLeft() + view.getWidth() / 2;
	}

	private void transformItem(ImageView view, Transformation t, int angle) {
		// Save and restore keep one child's rotation from carrying into the next, since every
		// child uses the same Camera.
		camera.save();

		final Matrix imageMatrix = t.getMatrix();
		final int imageHeight = view.getLayoutParams().height;
		final int imageWidth = view.getLayoutParams().width;

		int absAngle = Math.abs(angle);
		int rotationAngle = maxRotationAngle - absAngle;
		float s = scale - 1f;
		// scaleRate falls linearly from scale at angle 0 to 1 at the maximum angle: an angle of 35
		// with the defaults gives 1 + 35/70 * 1.5 = 1.75.
		float scaleRate = 1 + ((float) rotationAngle / maxRotationAngle) * s;
		camera.rotateY(angle);
		camera.getMatrix(imageMatrix);
		// Translating before and after the camera matrix makes the rotation and scaling act about
		// the image center, not its top-left corner.
		imageMatrix.preTranslate(-(imageWidth / 2f), -(imageHeight / 2f));
		imageMatrix.postScale(scaleRate, scaleRate);
		imageMatrix.postTranslate(imageWidth / 2f, imageHeight / 2f);
		camera.restore();
	}

	private void init() {
		setStaticTransformationsEnabled(true);
	}

	private int getGalleryCenter() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
	}

	/**
	 * Rotates and scales a child according to its distance from the gallery center.
	 */
	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		int childCenter = getViewCenter(child);
		int childWidth = child.getWidth();
		int rotationAngle = 0;

		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		ImageView view = ObjectUtils.uncheckedCast(child);

		if (childCenter == centerX) {
			transformItem(view, t, rotationAngle);
		} else {
			// With centerX 500, a child center of 400 and a width of 200, this gives 100/200 * 70
			// = 35, truncated toward zero; children right of center get negative angles.
			rotationAngle = (int) (((float) (centerX - childCenter) / childWidth) * maxRotationAngle);
			// A child more than one child width from the center would exceed the limit, so its
			// angle is clamped to plus or minus maxRotationAngle.
			if (Math.abs(rotationAngle) > maxRotationAngle) {
				rotationAngle = rotationAngle < 0 ? -maxRotationAngle : maxRotationAngle;
			}

			transformItem(view, t, rotationAngle);
		}

		return true;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		centerX = getGalleryCenter();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public void setAdapter(SpinnerAdapter adapter) {
		if (!(adapter instanceof GalleryAdapter)) {
			throw new IllegalArgumentException("Adapter must be derived from eCoverFlowGalleryAdapter.");
		}

		super.setAdapter(adapter);
	}

	public void setMaxRotationAngle(int maxRotationAngle) {
		this.maxRotationAngle = maxRotationAngle;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}
}
