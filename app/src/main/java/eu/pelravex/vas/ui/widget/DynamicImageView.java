/*
 * An ImageView that swaps images with fade animations and keeps a current url that callers set and
 * compare. setImageDrawable(path, drawable) fades in a drawable that differs from the one shown;
 * for null it clears the view and optionally hides it. showEmpty shows the empty-image drawable
 * with a fallback scale type, and showPlaceholder restores the stored scale type and clears
 * through the same path. The empty image starts as a bundled drawable and can be replaced from a
 * style node or a setter.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.R;
import eu.pelravex.vas.staticcontent.image.ImageTarget;

public class DynamicImageView extends ImageView implements StyleInitializer,ImageTarget {
    private Drawable emptyImage;
    private String currentUrl;
    /**
     * Remembered so showPlaceholder can restore it after showEmpty has applied the fallback.
     */
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private ScaleType fallbackScaleType = ScaleType.CENTER_INSIDE;
    private Animation inAnimation;
    private Animation outAnimation;
    private boolean hideWhenNoImage = true;
    private boolean useViewAnimation = true;

    public DynamicImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public DynamicImageView(Context context) {
        super(context);
        this.init(context);
    }

    private void init(Context context) {
        emptyImage = context.getResources().getDrawable(R.drawable.empty_image);
        // Lets pressed and similar states from the parent reach state-based drawables in this
        // view.
        setDuplicateParentStateEnabled(true);
        setScaleType(scaleType);
        inAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        outAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
    }

    /**
     * With view animation turned off, the visibility changes still happen, only without the fade.
     */
    private void startFadeAnimation(Animation animation) {
        if (useViewAnimation) {
            startAnimation(animation);
        }
    }

    /**
     * Acts only on a real change. Showing a view that is INVISIBLE or GONE sets it VISIBLE and
     * fades it in. Hiding starts the fade-out and then sets INVISIBLE rather than GONE, so the
     * view keeps its layout space.
     */
    private void setVisibleAnimated(boolean visible) {
        if (visible)
        {
            if (getVisibility() != View.VISIBLE)
            {
                setVisibility(View.VISIBLE);
                startFadeAnimation(inAnimation);
            }

        }else if (getVisibility() != View.INVISIBLE)
        {
            startFadeAnimation(outAnimation);
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides, swaps, then shows, so a visible view fades out and back in. On an already INVISIBLE
     * view the first step does nothing and only the fade-in runs.
     */
    private void setDrawableAnimated(Drawable drawable) {
        setVisibleAnimated(false);
        applyDrawable(drawable);
        setVisibleAnimated(true);
    }

    @Override
    public void showPlaceholder() {
        setScaleType(scaleType);
        // Passes a null drawable, so the view clears and may hide if it was showing a drawable;
        // nothing happens if it was already empty.
        setImageDrawable(currentUrl, null);
    }

    protected void applyDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    public void initialize(StyleNode tree) {
       // The default empty image is replaced only when the style node yields a non-null drawable
       // copy.
       Drawable drawable =  tree.child("EmptyImage").getStyleable(BackgroundStyle.class).copyDrawable();
        if (drawable != null)
            emptyImage = drawable;
    }

    /**
     * A null current url never matches, not even a null argument.
     */
    public boolean isCurrentUrl(String url) {
        return currentUrl != null && currentUrl.equals(url);
    }

    public void showEmpty() {
        // Calls the superclass directly so the stored scaleType keeps its earlier value for
        // showPlaceholder to restore.
        super.setScaleType(fallbackScaleType);
        setDrawableAnimated(emptyImage);
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public void setCurrentUrl(String url) {
        this.currentUrl = url;
    }

    public void setEmptyImage(Drawable drawable) {
        this.emptyImage = drawable;
    }

    public void setHideViewWhenNoImage(boolean hide) {
        this.hideWhenNoImage = hide;
    }

    /**
     * The path argument is not used. The same drawable instance is a no-op, and null on an already
     * empty view does nothing.
     */
    public void setImageDrawable(String path, Drawable drawable) {
        if (drawable != null)
        {
            if (getDrawable() != drawable)
                setDrawableAnimated(drawable);
        }else if (getDrawable() != null)
        {
            // Uses the single-argument ImageView setter, so the clearing itself is not animated;
            // only the hide fades.
            setImageDrawable(null);
            if (hideWhenNoImage)
                setVisibleAnimated(false);
        }
    }

    /**
     * The type is stored as well. showEmpty applies the fallback without storing it, and
     * showPlaceholder reapplies the stored type.
     */
    @Override public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        super.setScaleType(scaleType);
    }

    public void setUseViewAnimation(boolean useViewAnimation) {
        this.useViewAnimation = useViewAnimation;
    }

}
