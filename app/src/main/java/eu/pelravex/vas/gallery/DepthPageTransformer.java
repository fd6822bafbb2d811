package eu.pelravex.vas.gallery;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DepthPageTransformer implements ViewPager.PageTransformer {
	@Override
	public void transformPage(View view, float position) {
		int pageWidth = view.getWidth();
		int pageHeight = view.getHeight();

		// Position 0 is the centred page. -1 and 1 are one full page to the left or right.
		if (position < -1.0f) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			view.setAlpha(0);
		} else if (position <= 1.0f) {
			// [-1,1]
			view.setAlpha(1);

			// Symulacja glebi
			float scaleFactor = Math.max(0.75f, 
					1 - Math.abs(position));
			
			// Shrinking leaves a gap, and the translation pulls the page back toward the centre.
			// With width 1000, height 800 and position 0.5: scale 0.75, horzMargin 125, vertMargin
			// 100, translation -75.
			float vertMargin = pageHeight * (1 - scaleFactor) / 2;
			float horzMargin = pageWidth * (1 - scaleFactor) / 2;
			if (position < 0) {
				view.setTranslationX(horzMargin - vertMargin / 2);
			} else {
				view.setTranslationX(-horzMargin + vertMargin / 2);
			}

			// Scale the page down (between 0.75 and 1)
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);
			
			// alpha od 0.5 do 1 zaleznie od skali
			view.setAlpha(0.5f + (scaleFactor - 0.75f) / 0.25f * 0.5f);	
		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			view.setAlpha(0);
		}
	}
}
