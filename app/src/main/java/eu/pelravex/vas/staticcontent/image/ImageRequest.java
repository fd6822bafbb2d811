/*
 * Holds a target, URL and ImageSize for one load. QueuedImageLoader stores these until loadQueued
 * replays them through ImageLoader.load.
 */
package eu.pelravex.vas.staticcontent.image;

import eu.pelravex.vas.staticcontent.ImageSize;

public class ImageRequest implements ImageRequestHolder.ImageRequestSource {

    private ImageTarget target;
    private String url;
    /**
     * The ImageSize that ImageLoader.load receives as its size argument.
     */
    private ImageSize callback;

    public ImageRequest(ImageTarget target, String url, ImageSize callback) {
        this.target = target;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public ImageSize getCallback() {
        return callback;
    }

    @Override
    public ImageTarget getTarget() {
        return target;
    }

    @Override
    public String getUrl() {
        return url;
    }

}
