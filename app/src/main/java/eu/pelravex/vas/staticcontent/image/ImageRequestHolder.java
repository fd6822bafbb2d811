/*
 * Nests ImageRequestSource, the read-only view of one load that
 * ImageLoader.load(ImageRequestSource) unpacks.
 */
package eu.pelravex.vas.staticcontent.image;

import eu.pelravex.vas.staticcontent.ImageSize;

public interface ImageRequestHolder {

    interface ImageRequestSource {
        ImageSize getCallback();

        ImageTarget getTarget();

        String getUrl();
    }

}
