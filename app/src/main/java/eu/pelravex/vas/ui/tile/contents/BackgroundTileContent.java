/*
 * Reads normal and pressed background image paths and a style tag from a tile's parameters, then
 * uses them in two later steps. onSize loads both images into a state-aware target bound to the
 * content view, at a size taken from the measured width, but only when a normal background path is
 * set. initialize applies a BackgroundStyle to that same view and prefers the tag's child style
 * when it has a lookup. Subclasses supply the view through getContentView, which both steps read,
 * so it should be available before onSize or initialize is called.
 */
package eu.pelravex.vas.ui.tile.contents;

import android.text.TextUtils;
import android.view.View;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StateMap;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.tile.TileItem;
import eu.pelravex.vas.menu.model.Tile;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.ContextCacheProvider;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.staticcontent.image.StateDrawableTarget;

public abstract class BackgroundTileContent implements TileItem {
   private StateDrawableTarget backgroundLoader;
   private String background;
   private String backgroundPressed;
   private String tag;

   protected BackgroundTileContent(Tile t) {
      this.background = (String)TileContentType.getParameterValue("Background", t);
      this.backgroundPressed = (String)TileContentType.getParameterValue("BackgroundPressed", t);
      this.tag = (String)t.getContent().get("Tag");
   }

   /**
    * Builds a new target on each call, mapping the normal and pressed paths to view states, and
    * asks one loader to fetch both at a size taken from the width. For example, width 300 requests
    * both images at ImageSize.ofPixels(300). The pressed path is passed to the loader without a
    * check of its own.
    */
   private void loadBackground(int width) {
      this.backgroundLoader = new StateDrawableTarget(this.getContentView(), new StateMap<String>(this.background, this.backgroundPressed));
      ImageLoader imageLoader = new ImageLoader(new ContextCacheProvider(this.getContentView().getContext()));
      ImageSize size = ImageSize.ofPixels(width);
      imageLoader.load(this.backgroundLoader, this.background, size);
      imageLoader.load(this.backgroundLoader, this.backgroundPressed, size);
   }

   private boolean hasBackground() {
      return StringUtils.isNotEmpty(this.background);
   }

   public void onSize(View v, int width, int height) {
      if(this.hasBackground()) {
         this.loadBackground(width);
      }

   }

   /**
    * Starts from the node's own BackgroundStyle. With a non-empty tag, the child node named by the
    * tag replaces it only when hasLookup is true, so a tag with no matching style keeps the
    * default.
    */
   public void initialize(StyleNode tree) {
      BackgroundStyle style = tree.getStyleable(BackgroundStyle.class);
      if(!TextUtils.isEmpty(this.tag)) {
         BackgroundStyle styleTag = tree.child(this.tag).getStyleable(BackgroundStyle.class);
         if(styleTag.hasLookup()) {
            style = styleTag;
         }
      }

      style.apply(this.getContentView());
   }

   protected abstract View getContentView();
}
