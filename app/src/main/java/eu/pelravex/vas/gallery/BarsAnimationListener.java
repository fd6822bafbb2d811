/*
 * Completes the thumbnail strip's hide animation: the strip is set to GONE only when the animation
 * ends, so it stays visible while animating.
 */
package eu.pelravex.vas.gallery;

import android.view.View;
import android.view.animation.Animation;

class BarsAnimationListener implements Animation.AnimationListener {
	final GallerysBars bars;
	

	BarsAnimationListener(GallerysBars owner) {
		this.bars = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		bars.thumbsGallery.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
