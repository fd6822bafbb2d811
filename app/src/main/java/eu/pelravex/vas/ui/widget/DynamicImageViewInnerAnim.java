/*
 * Replaces the view-level change animation with a cross-fade drawn inside the image itself. Each
 * constructor turns off hiding the view when there is no image and turns off view animation.
 * applyDrawable then wraps each new drawable in a two-layer TransitionDrawable over a placeholder,
 * hands it to the superclass, and starts a 500 ms fade.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;

/**
 * {@link DynamicImageView} wrapper extension that animates drawable change by using {@link TransitionDrawable} instead of view animation
 */
public class DynamicImageViewInnerAnim extends DynamicImageView
{

	/**
	 * This one instance is the bottom layer of every transition. Color 0 has zero alpha, so each
	 * new image fades in from nothing.
	 */
	private Drawable placeholderDrawable = new ColorDrawable(0);

	public DynamicImageViewInnerAnim(Context context)
	{
		super(context);
		configureDefaults();
	}

	public DynamicImageViewInnerAnim(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		configureDefaults();
	}

	public DynamicImageViewInnerAnim(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		configureDefaults();
	}

	private void configureDefaults()
	{
		setHideViewWhenNoImage(false);
		setUseViewAnimation(false);
	}

	@Override
	protected void applyDrawable(Drawable drawable)
	{
		Drawable[] layers = new Drawable[2];
		layers[0] = placeholderDrawable;
		layers[1] = drawable;
		TransitionDrawable transitionDrawable = new TransitionDrawable(layers);

		super.applyDrawable(transitionDrawable);
		// The transition starts only after the superclass holds the drawable. It runs from layer 0
		// to layer 1.
		transitionDrawable.startTransition(500);
	}
}
