/*
 * Holds a requested image width in pixels, built from dp, from per-density values, from a view's
 * layout width or from raw pixels. Equality and hash rest only on that pixel count, so sizes made
 * by different constructors compare equal when their pixels match.
 */
package eu.pelravex.vas.staticcontent;

import android.view.View;

import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.utils.DeviceUtils;

/**
 * Stores data about size of requested image.
 */
public class ImageSize {
    public static final ImageSize SMALL = new ImageSize(32, 48, 72, 96);
    /**
     * UNDEFINED leaves pixels at the int default of 0.
     */
    public static final ImageSize UNDEFINED = new ImageSize();
    public static final ImageSize ZERO = new ImageSize(0);
    public static final ImageSize LARGE = new ImageSize(48, 64, 96, 120);

    private ImageSize() {
    }

    public ImageSize(int size) {
        pixels = DeviceUtils.dpToPixels(size);
    }

    public ImageSize(int mdpi, int hdpi, int xhdpi, int xxhdpi) {
        pixels = Density.getValueForDensity(mdpi, hdpi, xhdpi, xxhdpi);
    }

    public ImageSize(View view) {
        // Reads the layout width, which may be a negative constant such as MATCH_PARENT or
        // WRAP_CONTENT rather than a real size; a view without layout params throws here.
        pixels = view.getLayoutParams().width;
    }

    public static ImageSize forScreenWidth() {
        return ofPixels(VasContext.getInstance().getResources().getDisplayMetrics().widthPixels);
    }

    public static ImageSize ofPixels(int pixels) {
        ImageSize size = new ImageSize();
        size.pixels = pixels;
        return size;
    }

    private int pixels;

    public int getPixels() {
        return pixels;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImageSize imageSize = (ImageSize) o;

        if (pixels != imageSize.pixels) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return pixels;
    }
}
