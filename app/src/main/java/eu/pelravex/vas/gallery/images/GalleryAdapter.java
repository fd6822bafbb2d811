/*
 * Builds a new ImageView for each gallery item. It shows the cached bitmap, or the shared
 * placeholder while the image is still loading, sizes the view to the adapter's pixel width and
 * height, and scales with FIT_CENTER.
 */
package eu.pelravex.vas.gallery.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryAdapter extends ImageAdapter {

    public GalleryAdapter(Context context, ImageProvider provider, int width, int height) {
        super(context, provider, width, height);
    }

    @Override
    protected ImageView createImageView(Context context, Bitmap bmp, int w, int h, int position) {
        ImageView imageView = new ImageView(context);
        if (bmp != null) {
            imageView.setImageBitmap(bmp);
        } else {
            imageView.setImageDrawable(getPlaceholder());
        }
        imageView.setLayoutParams(new Gallery.LayoutParams(w, h));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // backgroundResId is 0 unless a subclass sets it, and resource id 0 removes any
        // background.
        imageView.setBackgroundResource(backgroundResId);
        imageView.setPadding(0, 0, 0, 0);
        // setImageBitmap wraps the bitmap in a BitmapDrawable, so this enables smoothing for
        // loaded images.
        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).setAntiAlias(true);
        }
        return imageView;
    }
}
