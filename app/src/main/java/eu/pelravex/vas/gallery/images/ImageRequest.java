/*
 * Immutable description of one image load: the item position, the receiver to notify, and the
 * target size.
 */
package eu.pelravex.vas.gallery.images;

public class ImageRequest {
	private int id;
	/**
	 * Target size in pixels. When both width and height are 0, the image is decoded without
	 * subsampling.
	 */
	private int width;
	private int height;
	/**
	 * Offset added to the computed sample size, applied only when the sum stays non-negative.
	 */
	private int extraSubSampling;
	private ImageReceiver receiver;

	public ImageRequest(int id, ImageReceiver receiver, int width, int height, int extraSubSampling) {
		this.id = id;
		this.receiver = receiver;
		this.width = width;
        this.height= height;
        this.extraSubSampling= extraSubSampling;
	}

	public int getId() {
		return id;
	}

	public ImageReceiver getReceiver() {
		return receiver;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getExtraSubSampling() {
		return extraSubSampling;
	}

	@Override
	public String toString() {
		return "ImageProviderRequest{" + "id=" + id + ", receiver=" + receiver + ", width=" + width + ", height="
				+ height + ", extraSubSampling=" + extraSubSampling + '}';
	}
}
