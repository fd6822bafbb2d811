/*
 * An attribute map for a local item that turns its IMAGE byte array into a drawable on first
 * request.
 */
package eu.pelravex.vas.localitems;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import eu.pelravex.vas.model.ValueMap;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.utils.ConvertUtils;

import java.util.Map;

public class LocalItemModel extends ValueMap
{
	private BitmapDrawable image;

	public LocalItemModel(Map<String, Object> values)
	{
		super(values);
	}

	/**
	 * Subclasses can override this to decode the stored bytes another way.
	 */
	protected Bitmap decodeImage(byte[] value)
	{
		return ConvertUtils.decodeBitmap(value);
	}

	public Drawable getImage()
	{
		// The drawable is built once and then cached. While IMAGE is absent the field stays null,
		// so each call looks the value up again and returns null.
		if (image == null)
		{
			byte[] value = getValue("IMAGE", byte[].class);
			if (value != null)
			{
				Bitmap bitmap = decodeImage(value);
				// Using the app's resources gives the drawable the screen's density for scaling.
				image = new BitmapDrawable(VasContext.getInstance().getResources(), bitmap);
			}
		}
		return image;
	}
}
