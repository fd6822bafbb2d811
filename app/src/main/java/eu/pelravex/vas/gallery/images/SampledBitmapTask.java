/*
 * Decodes one ImageRequest off the main thread, choosing a BitmapFactory sample size from the
 * image bounds before the real decode. Back on the main thread, it hands the bitmap to the
 * receiver and frees the provider slot. Subclasses supply decodeBounds and decodeBitmap for their
 * own image source.
 */
package eu.pelravex.vas.gallery.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

public abstract class SampledBitmapTask extends AsyncTask {

    private ImageReceiver receiver;
    private int position;
    private ImageProvider provider;

    public SampledBitmapTask(ImageProvider provider) {
        this.provider=provider;
    }

    protected abstract Bitmap decodeBitmap(int position, int inSampleSize);
    protected abstract BitmapFactory.Options decodeBounds(int position);

    protected Bitmap loadBitmap(ImageRequest... request) {
        if (request == null || request.length < 1) return null;
        ImageRequest req = request[0];
        position = req.getId();
        receiver = req.getReceiver();
        int width = req.getWidth();
        int height = req.getHeight();
        int extraSubSampling = req.getExtraSubSampling();
        int sampleSize = 1;

        if (width != 0 || height != 0) {
            BitmapFactory.Options decoderOptions = decodeBounds(position);
            // Increase the sample size until the scaled image no longer covers the requested size.
            while (decoderOptions.outWidth / sampleSize >= width && decoderOptions.outHeight / sampleSize >= height) {
                sampleSize++;
            }

            if (extraSubSampling != 0) {
                if (sampleSize + extraSubSampling >= 0) {
                    sampleSize += extraSubSampling;
                }
            }
        }
        return decodeBitmap(position, sampleSize);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadBitmap((ImageRequest[])params);
    }

    @Override protected void onPostExecute(Object o) {
        deliverResult((Bitmap)o);
    }

    protected void deliverResult(Bitmap bitmap) {
        // The receiver is called before releaseSlot, so any retry requested from onImageLoaded is
        // made while this slot still counts as busy.
        receiver.onImageLoaded(position, bitmap);
        provider.releaseSlot();
    }
}
