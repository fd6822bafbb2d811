/*
 * Passes only the measured width to the owner's loadImages, so image loading starts once the view
 * has a size; the height is ignored.
 */
package eu.pelravex.vas.ui.tile.contents;

import android.view.View;

import eu.pelravex.form.tile.TileSizer;

class ImageSizeListener implements TileSizer {
  final StaticImageContent owner;

  ImageSizeListener(StaticImageContent owner) {
    this.owner = owner;
  }

  @Override public void onSize(View v, int width, int height) {
    owner.loadImages(width);
  }
}
