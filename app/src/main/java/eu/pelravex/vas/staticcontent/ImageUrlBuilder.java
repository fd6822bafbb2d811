/*
 * Builds the img path from a key's url, the shared platform parameter, the key's density code and
 * the pixel width of its image size type.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.android.Converter;

/**
 * Creates url for retrieving image from server.
 */
class ImageUrlBuilder implements Converter<StaticContentKey, String> {
    private final static String densitySuffix = FileUrlBuilder.platformParam + "&d=";

    static final ImageUrlBuilder INSTANCE = new ImageUrlBuilder();

    public String buildUrl(StaticContentKey staticContentKey) {
        // For url u, density code x and width 96 the result is img/?g=u, then the platform
        // parameter, then &d=x&w=96.
        return "img/?g=" + staticContentKey.getUrl() + densitySuffix + staticContentKey.getDensityCode() + "&w=" + staticContentKey.getType().getPixels();
    }


    @Override
    public String convert(StaticContentKey staticContentKey) {
        return buildUrl(staticContentKey);
    }
}
