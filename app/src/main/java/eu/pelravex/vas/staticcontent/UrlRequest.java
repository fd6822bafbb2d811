/*
 * Wraps a url, with surrounding whitespace trimmed, as a static content request whose equality and
 * hash depend only on that url.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.android.utils.StringUtils;

public class UrlRequest implements StaticContentRequest {
    private String url;

    protected UrlRequest(String imageUrl) {
        this.url = imageUrl.trim();
    }

    public static UrlRequest create(String url) {
        // Input failing StringUtils.isNotEmpty yields null rather than a request, so callers must
        // handle a null result.
        return StringUtils.isNotEmpty(url) ? new UrlRequest(url) : null;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UrlRequest that = (UrlRequest) o;

        if (url != null ? !url.equals(that.url) : that.url != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : 0;
    }
}
