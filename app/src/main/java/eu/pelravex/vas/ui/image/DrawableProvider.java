/*
 * Parcelable source of an image Drawable plus a size figure for it.
 */
package eu.pelravex.vas.ui.image;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

public interface DrawableProvider extends Parcelable
{
	public Drawable getDrawable();
	public int getSize();
}
