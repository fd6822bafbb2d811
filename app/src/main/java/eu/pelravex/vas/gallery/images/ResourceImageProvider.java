/*
 * Decodes images from an array of drawable resource ids, starting one ResourceLoadTask per
 * request, and keeps each decoded bitmap in the shared pager cache keyed by position. A task
 * reuses a cached bitmap while it is available instead of decoding again, and onPageSelected
 * evicts the entry for the selected page. With subSample false, the resource is decoded at full
 * size in ARGB_8888 and the sample size chosen by SampledBitmapTask is ignored.
 */
package eu.pelravex.vas.gallery.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import eu.pelravex.vas.gallery.fullscreen.pager.CachedBitmap;

public class ResourceImageProvider extends AbstractImageProvider {

	private int[] resourceIds;
	private boolean subSample = true;

	public ResourceImageProvider(Context context, int[] resourceIds) {
		this(context, resourceIds, true);
	}

	public ResourceImageProvider(Context context, int[] resourceIds, boolean subSample) {
        super(context);
		this.subSample = subSample;
		this.resourceIds = new int[resourceIds.length];
		System.arraycopy(resourceIds, 0, this.resourceIds, 0, resourceIds.length);
	}

	@Override
	public int getCount() {
		return resourceIds == null ? 0 : resourceIds.length;
	}

	@Override
	public void onPageSelected(int position) {
        getPagerCache().evict(position);
	}

	@Override
	protected void loadImage(ImageRequest request) {
		new ResourceLoadTask(subSample).execute(new ImageRequest[]{request});
	}

	/**
	 * Inner rather than static so that it can read resourceIds, the context and the pager cache of
	 * its provider.
	 */
	private class ResourceLoadTask extends SampledBitmapTask {

		private boolean subSample;

		public ResourceLoadTask(boolean subSample) {
			super(ResourceImageProvider.this);
			this.subSample = subSample;
		}

		@Override
		protected Bitmap decodeBitmap(int position, int inSampleSize) {

			BitmapFactory.Options opts = new BitmapFactory.Options();

			Bitmap bitmap;
            // A cache hit skips decoding, but decodeBounds has already run in loadBitmap whenever
            // a target size was set.
            if(getPagerCache().get(position) == null || !getPagerCache().get(position).isAvailable()){
                if (subSample) {
                    opts.inSampleSize = inSampleSize;
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(), resourceIds[position], opts);
                } else {
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(), resourceIds[position], opts);
                }
                getPagerCache().putBitmap(position, new CachedBitmap(bitmap));
            } else {
                bitmap = getPagerCache().get(position).getBitmap();
            }
            return bitmap;
		}

		@Override
		protected BitmapFactory.Options decodeBounds(int position) {
			BitmapFactory.Options decoderOptions = new BitmapFactory.Options();
			decoderOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(getContext().getResources(), resourceIds[position], decoderOptions);

			return decoderOptions;
		}
	}
}
