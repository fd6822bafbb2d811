/*
 * Helpers that convert images, streams and strings between forms. They open content URIs through
 * the app's ContentResolver, decode bitmaps without density scaling, turn Base64 into a stream,
 * copy streams to files or byte arrays, and compress bitmaps or drawables to JPEG bytes. The
 * stream helpers never close a stream they are given; getBitmapFromUri opens and closes its own.
 */
package eu.pelravex.vas.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import eu.pelravex.android.utils.DrawableUtils;
import eu.pelravex.vas.system.VasContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

public class ConvertUtils {
    /**
     * openUriStream logs a URI that cannot be opened and returns a null stream, which is still
     * passed to decodeBitmap; errors on close are only logged.
     */
    public static Bitmap getBitmapFromUri(Uri uri) {
        InputStream inputStream = null;

        Bitmap bitmap;
        try {
            inputStream = openUriStream(uri);
            bitmap = decodeBitmap(inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.w("ConvertUtils", "getBitmapFromUri ", e);
                }
            }

        }

        return bitmap;
    }

    public static Bitmap decodeBitmap(InputStream file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inScaled false the decoded bitmap keeps the image's own pixel size instead of being
        // scaled for screen density.
        options.inScaled = false;
        return BitmapFactory.decodeStream(file, null, options);
    }

    public static Bitmap decodeBitmap(byte[] data) {
        return decodeBitmap(new ByteArrayInputStream(data));
    }

    public static InputStream decodeBase64Stream(String data) {
        // Decodes the whole string into memory first; malformed Base64 makes Base64.decode throw
        // instead of returning.
        byte[] bytes = Base64.decode(data, 0);
        return new ByteArrayInputStream(bytes);
    }

    /**
     * Copies in 1024-byte chunks until read returns -1. The output file is created or truncated
     * and always closed, but inputStream stays open for the caller.
     */
    public static void copyStream(InputStream inputStream, File targetFile) throws IOException {
        FileOutputStream fileOutputStream = new FileOutputStream(targetFile);

        try {
            byte[] buffer = new byte[1024];

            for (int read = inputStream.read(buffer); read != -1; read = inputStream.read(buffer)) {
                fileOutputStream.write(buffer, 0, read);
            }
        } finally {
            try {
                fileOutputStream.close();
            } catch (IOException e) {
                Log.w("ConvertUtils", "exceptionClosingStream ", e);
            }

        }

    }

    /**
     * Compresses at quality 100; a null bitmap gives null rather than an empty array.
     */
    public static byte[] toJpegBytes(Bitmap bitmap) {
        byte[] bytes = null;
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
            bytes = byteArrayOutputStream.toByteArray();
        }

        return bytes;
    }

    public static byte[] drawableToBytes(Drawable drawable) {
        return toJpegBytes(DrawableUtils.toBitmap(drawable));
    }

    /**
     * Returns null instead of throwing when the resolver reports FileNotFoundException.
     */
    public static InputStream openUriStream(Uri uri) {
        InputStream inputStream = null;

        try {
            inputStream = openContentStream(uri);
        } catch (FileNotFoundException e) {
            Log.e("ConvertUtils", "uriToBytes ", e);
        }

        return inputStream;
    }

    public static String getUriScheme(String url) {
        String scheme = null;

        try {
            URI uri = new URI(url);
            scheme = uri.getScheme();
        } catch (URISyntaxException e) {
            scheme = null;
        }

        return scheme;
    }

    /**
     * Reads to the end of the stream in 1024-byte chunks and returns everything read. The stream
     * is left open, and a read error propagates.
     */
    public static byte[] readAllBytes(InputStream stream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] data = new byte[1024];

        while (true) {
            int readed = stream.read(data);
            if (readed == -1) {
                return byteArrayOutputStream.toByteArray();
            }

            byteArrayOutputStream.write(data, 0, readed);
        }
    }

    /**
     * Uses the ContentResolver of the VasContext singleton, so that context must be available when
     * this is called.
     */
    private static InputStream openContentStream(Uri uri) throws FileNotFoundException {
        ContentResolver contentResolver = VasContext.getInstance().getContentResolver();
        return contentResolver.openInputStream(uri);
    }
}
