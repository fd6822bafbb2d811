/*
 * Maps a StaticContentKey to the string its getCacheKey returns. convert only delegates to
 * extractKey, so both entry points give the same storage key.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.android.Converter;

/**
 * Extracts storage key from StaticContentKey.
 */
class CacheKeyExtractor implements Converter<StaticContentKey, String> {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    static final CacheKeyExtractor INSTANCE = new CacheKeyExtractor();

    public String extractKey(StaticContentKey request) {
        return request.getCacheKey();
    }

    @Override
    public String convert(StaticContentKey staticContentKey) {
        return extractKey(staticContentKey);
    }
}
