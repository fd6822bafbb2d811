/*
 * Adapts an ImageProvider to an Android list widget. getView requests the item and its neighbours
 * within preloadRange, and the provider later calls onImageLoaded with each decoded bitmap.
 * Bitmaps and views are held through soft references keyed by position, so the garbage collector
 * may drop them and they are rebuilt on demand. The pending array stops a position from being
 * requested twice before it answers, and retried allows one extra attempt after a null bitmap.
 */
package eu.pelravex.vas.gallery.images;

import eu.pelravex.vas.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import eu.pelravex.vas.gallery.ProgressListener;
import eu.pelravex.vas.utils.DeviceUtils;

public abstract class ImageAdapter extends BaseAdapter implements ImageReceiver {

	private Context context;
	private ImageProvider provider;

	/**
	 * Both arrays are sized once from the provider's count, so that count must not grow
	 * afterwards.
	 */
	private boolean[] pending;
	private boolean[] retried;

	private int width;
	private int height;
	private int preloadRange = 0;
	protected int backgroundResId;

	protected Map<Integer, SoftReference<Bitmap>> bitmapCache = null;
	protected Map<Integer, SoftReference<ImageView>> viewCache = null;

	private int extraSubSampling = 0;

	private ProgressListener gallery;

	private boolean gcOnGetView = false;

	private Drawable placeholder = null;
	
	public ImageAdapter(Context context, final ImageProvider provider, int width, int height) {
		this.context = context;
		this.backgroundResId = 0;
		this.provider = provider;
		bitmapCache = new HashMap<Integer, SoftReference<Bitmap>>();
		viewCache = new HashMap<Integer, SoftReference<ImageView>>();
		pending = new boolean[this.provider.getCount()];
		retried = new boolean[this.provider.getCount()];
		this.width = DeviceUtils.dpToPixels(width, 1);
		this.height = DeviceUtils.dpToPixels(height, 1);
	}

	private Bitmap getCachedBitmap(int itemPosition) {
		return bitmapCache.get(itemPosition) != null ? bitmapCache.get(itemPosition).get() : null;
	}

	protected abstract ImageView createImageView(Context context, Bitmap bitmap, int width, int height,
			int itemPosition);

	public ProgressListener getGallery() {
		return gallery;
	}

	public void onItemSelected(int index) {
	}

	@Override
	public synchronized void onImageLoaded(int position, Bitmap bitmap) {
		pending[position] = false;
		if (bitmap != null) {
			retried[position] = false;
			bitmapCache.put(position, new SoftReference<Bitmap>(bitmap));
			// onImageLoaded is reached from AsyncTask.onPostExecute on the main thread, so the
			// live view for this position can be updated directly. If that view was collected, the
			// next getView builds a new one from the cache.
			if (getImageView(position) != null) getImageView(position).setImageBitmap(bitmap);
		} else if (!retried[position]) {
			// Decoding failed, most likely for lack of memory: collect and try again once.
			retried[position] = true;
			System.gc();
			// This runs before the finishing task calls releaseSlot. With all slots busy, the
			// retry is therefore queued and then started by that releaseSlot.
			requestImage(position);
		}
	}

	public void setGallery(ProgressListener gallery) {
		this.gallery = gallery;
	}

	protected ImageView getImageView(int position) {
		return viewCache.get(position) != null ? viewCache.get(position).get() : null;
	}

	public ImageProvider getProvider() {
		return provider;
	}

	public int getWidth() {
		return width;
	}

	protected void requestImage(int itemPosition) {
		// Positions outside the provider range, already cached, or still awaiting an answer are
		// skipped. This lets getView call requestImage for every neighbour without its own bounds
		// checks.
		if (itemPosition >= 0 && itemPosition < provider.getCount() && getCachedBitmap(itemPosition) == null
				&& !pending[itemPosition]) {
			pending[itemPosition] = true;
			provider.enqueue(new ImageRequest(itemPosition, this, width, height, extraSubSampling));
		}
	}

	public Context getContext() {
		return context;
	}

	@Override
	public int getCount() {
		return provider.getCount();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setPreloadRange(int preloadRange) {
		this.preloadRange = preloadRange;
	}

	protected Drawable createPlaceholder() {
		return getContext().getResources().getDrawable(R.drawable.empty_image);
	}
	
	protected Drawable getPlaceholder() {
		if (placeholder == null) {
			placeholder = createPlaceholder();
		}
		return placeholder;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (gcOnGetView) {
			System.gc();
		}
		// With preloadRange 2 and position 5, this requests positions 3 to 7. Positions beyond
		// either end are filtered out by requestImage.
		for (int i = -preloadRange; i <= preloadRange; i++) {
			requestImage(position + i);
		}

		// Views come from viewCache rather than convertView, so each position keeps its own
		// ImageView for as long as the soft reference holds.
		if ((imageView = getImageView(position)) == null) {
			Bitmap bitmap = getCachedBitmap(position);
			imageView = createImageView(context, bitmap, width, height, position);
			viewCache.put(position, new SoftReference<ImageView>(imageView));
		} else {
			Drawable currentDrawable = imageView.getDrawable();
			if (currentDrawable instanceof BitmapDrawable) {
				Bitmap bm = ((BitmapDrawable)currentDrawable).getBitmap();
				// A cached view whose bitmap was recycled cannot be drawn, so it is replaced by a
				// fresh view built from the bitmap cache or the placeholder.
				if (bm == null || bm.isRecycled()) {
					imageView = createImageView(context, getCachedBitmap(position), width, height, position);
					viewCache.put(position, new SoftReference<ImageView>(imageView));
				}
			}
		}
		return imageView;
	}
}
