/*
 * SingleDrawableCallback that sets each drawable it receives as the view's background through
 * CompatUtils. StateDrawableTarget's View constructor creates it.
 */
package eu.pelravex.vas.staticcontent.image;

import android.graphics.drawable.Drawable;
import android.view.View;

import eu.pelravex.android.utils.CompatUtils;

class ViewDrawableCallback extends DrawableCache.SingleDrawableCallback {

    final StateDrawableTarget parent;
    final View view;

    ViewDrawableCallback(StateDrawableTarget parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onDrawableLoaded(String key, Drawable drawable) {
        CompatUtils.setBackgroundCompat(view, drawable);
    }
}
