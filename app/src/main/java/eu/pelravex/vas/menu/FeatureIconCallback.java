/*
 * Stores a loaded icon in the builder's drawable cache under the group or feature it belongs to.
 * applyItemStyle reads that cache the next time the options menu is built. The url argument is
 * ignored.
 */
package eu.pelravex.vas.menu;

import android.graphics.drawable.Drawable;

import eu.pelravex.vas.menu.model.FeatureItem;
import eu.pelravex.vas.staticcontent.image.DrawableCache;

/**
 * @composed 1 - 1 FeatureMenuBuilder
 */
class FeatureIconCallback extends DrawableCache.SingleDrawableCallback {

	final FeatureMenuBuilder builder;
	final FeatureItem item;

	FeatureIconCallback(FeatureMenuBuilder builder, FeatureItem feature) {
		this.builder = builder;
		item = feature;
	}

	@Override
	public void onDrawableLoaded(String url, Drawable drawable) {
		builder.drawableCache.put(item, drawable);
	}
}
