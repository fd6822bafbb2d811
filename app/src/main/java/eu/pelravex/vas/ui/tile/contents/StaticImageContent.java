/*
 * Shows an image tile whose normal image path, pressed image path and relative width come from
 * tile parameters. createView finds the image view and registers an ImageSizeListener, whose width
 * callback runs loadImages. That method creates an ImageDrawableUpdater for the view and asks a
 * loader backed by this object's DrawableCache to fetch both paths at that width. The updater
 * writes results back into imageView, so that view is shared state between the three classes.
 */
package eu.pelravex.vas.ui.tile.contents;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StateMap;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.menu.model.Tile;
import eu.pelravex.vas.staticcontent.ImageSize;
import eu.pelravex.vas.staticcontent.image.DrawableCache;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.staticcontent.image.StateDrawableTarget;
import eu.pelravex.vas.ui.widget.RelativeSizeDynamicImageView;

/**
 * Tile with a static image and optional pressed version of the image.
 */
public class StaticImageContent extends BaseTileContent implements ImageCacheProvider {
  /**
   * Package-private so ImageDrawableUpdater can set drawables on it directly.
   */
  RelativeSizeDynamicImageView imageView;
  private String imagePath;
  private String pressedImagePath;
  /**
   * Parsed from "ImageWidth" when that parameter is present, and left at 0 otherwise; createView
   * passes it as the first relative size. A non-integer string makes Integer.parseInt throw
   * NumberFormatException.
   */
  private int imageWidth;
  private StateDrawableTarget imageLoader;

  public StaticImageContent(Tile t) {
    super(t);
    imagePath = (String) TileContentType.getParameterValue("StaticImage", t);
    pressedImagePath = (String) TileContentType.getParameterValue("StaticImagePressed", t);
    String tmpWidth = (String) TileContentType.getParameterValue("ImageWidth", t);
    if(tmpWidth != null)
      imageWidth = Integer.parseInt(tmpWidth);
  }

  /**
   * Replaces the target on every size callback, so results go to the newest updater. loadImage
   * reads the imageLoader field, so the field must be assigned before the load call.
   */
  void loadImages(int width) {
    ImageLoader backgroundLoader = new ImageLoader(this);
    imageLoader = new ImageDrawableUpdater(this, imageView, bindTitle());
    loadImage(ImageSize.ofPixels(width), backgroundLoader);
  }

  @Override protected int getTarget() {
    return AppResourceIds.LayoutIds.static_image_tile;
  }

  @Override public View createView(Context activity) {
    View view = super.createView(activity);
    imageView = (RelativeSizeDynamicImageView)view.findViewById(AppResourceIds.IdRes.static_image_tile_image);
    imageView.setSizeMeasureListener(new ImageSizeListener(this));
    imageView.setRelativeSize(imageWidth,0);
    return view;
  }

  /**
   * Both paths load into the same state target, so the normal and pressed drawables end up in one
   * view.
   */
  void loadImage(ImageSize size, ImageLoader loader) {
    loader.load(imageLoader, imagePath, size);
    loader.load(imageLoader, pressedImagePath, size);
  }

  /**
   * Pairs the normal and pressed image paths into the state map the updater uses.
   */
  protected StateMap<String> bindTitle() {
    return new StateMap<String>(imagePath, pressedImagePath);
  }

  protected RelativeSizeDynamicImageView getImageView() {
    return imageView;
  }

  @Override public String getStyleName() {
    return "StaticImage";
  }

  /**
   * The cache is looked up from the image view's context, so it depends on createView having set
   * imageView.
   */
  @Override public DrawableCache getCache() {
    return DrawableCache.forContext(imageView.getContext());
  }
}
