/*
 * Builds a drawable from a style holder by loading the "path" entry through DrawableLoader. When a
 * "tileMode" entry names a Shader.TileMode, it passes the drawable through DrawableUtils.toBitmap
 * into a BitmapDrawable that tiles on both axes.
 */
package eu.pelravex.android.style;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import eu.pelravex.config.IdentityLookup;
import eu.pelravex.config.PresenterLookup;
import eu.pelravex.android.utils.DrawableUtils;

public class TiledDrawableResolver implements Builder<Drawable> {
  private static final EnumValueResolver<TileMode> TILE_MODE_RESOLVER = new EnumValueResolver<TileMode>(TileMode.class);
  private Resources resources;
  private DrawableLoader drawableLoader;

  public TiledDrawableResolver(DrawableLoader drawableLoader, Resources resources) {
    this.drawableLoader = drawableLoader;
    this.resources = resources;
  }

  private TileMode readTileMode(PresenterLookup<StyleSource> presenterLookup) {
    StyleSource source = presenterLookup.getPresenter("tileMode");
    // tileMode is optional, but its value must match a TileMode name exactly, such as REPEAT, or
    // EnumValueResolver throws.
    return source != null ? source.resolve(TILE_MODE_RESOLVER) : null;
  }

  public Drawable resolveTiled(PresenterLookup<StyleSource> presenterLookup) {
    // Unlike tileMode, the path entry is read without a null check, so it is required.
    String path = presenterLookup.getPresenter("path").resolve(IdentityLookup.IDENTITY);
    Drawable drawable = drawableLoader.loadDrawable(path);
    TileMode tileMode = readTileMode(presenterLookup);
    // Without a tile mode, or when the loader returned null, the loaded drawable is returned
    // unchanged.
    if (tileMode != null && drawable != null) {
      Bitmap bitmap = DrawableUtils.toBitmap(drawable);
      BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
      bitmapDrawable.setTileModeXY(tileMode, tileMode);
      drawable = bitmapDrawable;
    }
    return drawable;
  }

  @Override
  public Drawable resolve(PresenterLookup styleHolder) {
    return resolveTiled(styleHolder);
  }
}
