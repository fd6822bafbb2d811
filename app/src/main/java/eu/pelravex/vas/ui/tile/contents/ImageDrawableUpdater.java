/*
 * Sends each drawable this state target receives into its owning StaticImageContent's imageView,
 * together with the url the drawable was loaded for.
 */
package eu.pelravex.vas.ui.tile.contents;

import android.graphics.drawable.Drawable;
import android.view.View;

import eu.pelravex.android.style.StateMap;
import eu.pelravex.vas.staticcontent.image.StateDrawableTarget;

class ImageDrawableUpdater extends StateDrawableTarget {
  final StaticImageContent owner;

  ImageDrawableUpdater(StaticImageContent owner, View view, StateMap<String> urlStates) {
    super(view, urlStates);
    this.owner = owner;
  }

  @Override protected void applyDrawable(String url, Drawable drawable) {
    owner.imageView.setImageDrawable(url, drawable);
  }
}
