/*
 * Holds an image as a Uri, the only thing it parcels, and decodes it into a Drawable on first
 * request. Byte or Base64 input is first written to the cache directory, under a name taken from
 * the Base64 string's hash, so equal data maps to the same file. getSize and toString both go
 * through getDrawable, which caches the drawable and its size in thousands of bytes.
 */
package eu.pelravex.vas.ui.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.XmlDataType;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.utils.ConvertUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileDrawableProvider implements DrawableProvider
{
	public static final Parcelable.Creator<FileDrawableProvider> CREATOR = new GenericParcelableCreator<FileDrawableProvider>(FileDrawableProvider.class);

	private Uri uri;
	private Drawable drawable;
	/**
	 * -1 means the size has not been computed yet, and 0 follows a failed or empty load.
	 */
	private int cachedSize = -1;

	public FileDrawableProvider(byte[] bytes)
	{
		this(Base64.encodeToString(bytes, Base64.DEFAULT));
	}

	public FileDrawableProvider(String base64data)
	{
		if ( StringUtils.isNotEmpty(base64data) )
		{
			File cacheDir = VasContext.getInstance().getCacheDir();
			InputStream in = null;

			try
			{
				in = ConvertUtils.decodeBase64Stream(base64data);
				int hash = base64data.hashCode();
				// Math.abs(Integer.MIN_VALUE) stays negative, so MIN_VALUE is first mapped to
				// MAX_VALUE to keep the file name non-negative.
				if ( hash == Integer.MIN_VALUE )
					hash = Integer.MAX_VALUE;

				int absoluthashCode = Math.abs(hash);
				File file = new File(cacheDir, Integer.toString(absoluthashCode));
				// The uri is set before the copy, and if the copy throws, logError clears it
				// again.
				uri = Uri.fromFile(file);
				ConvertUtils.copyStream(in, file);
			}
			catch (IOException e)
			{
				// After a failure the uri is null, so getDrawable returns null and getSize returns
				// 0.
				logError(e);
			}
			finally
			{
				if ( in != null )
				{
					try
					{
						in.close();
					}
					catch (IOException e)
					{
						logError(e);
					}
				}
			}
		}
	}

	public FileDrawableProvider(Uri uri)
	{
		this.uri = uri;
	}

	public FileDrawableProvider(Parcel parcel)
	{
		// Only the uri crosses the parcel, so the drawable and size are rebuilt lazily after
		// unparcelling.
		uri = parcel.readParcelable(Uri.class.getClassLoader());
	}

	private void logError(IOException e)
	{
		Log.e("Base64DrawableProvider", "Base64DrawableProvider ", e);
		uri = null;
	}

	@Override
	public Drawable getDrawable()
	{
		if ( drawable == null && uri != null )
		{
			Bitmap bitmap = ConvertUtils.getBitmapFromUri(uri);
			if ( bitmap != null )
			{
				drawable = new BitmapDrawable(VasContext.getInstance().getResources(), bitmap);
				byte[] bytes = ConvertUtils.drawableToBytes(drawable);
				// Integer division of the re-encoded byte count, for example 250999 bytes gives
				// 250.
				cachedSize = bytes != null ? bytes.length/1000 : 0;
			}
			else
			{
				cachedSize = 0;
			}
		}

		return drawable;
	}

	@Override
	public int getSize()
	{
		if ( cachedSize > -1 )
			return cachedSize;

		// Setting 0 before loading means a null uri leaves the size at 0, and later calls return
		// it without retrying.
		cachedSize = 0;
		getDrawable();
		return cachedSize;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public String toString()
	{
		Drawable drawable = getDrawable();
		// An empty string stands for no image, and otherwise the image bytes are formatted as the
		// BIN data type.
		return drawable != null ? XmlDataType.BIN.getValidFormat( ConvertUtils.drawableToBytes(drawable) ) : "";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeParcelable(uri, flags);
	}
}
