/*
 * Turns a static content request into a relative file url by putting the request url in the c
 * parameter and appending the platform code parameter.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.utils.ResourceUtils;

class FileUrlBuilder implements Converter<StaticContentRequest, String> {
    /**
     * Built once when the class loads; ImageUrlBuilder reuses it as the start of its own suffix.
     */
    final static String platformParam = "&p=" + ResourceUtils.getString(AppResourceIds.StringIds.platform_code);

    static final FileUrlBuilder INSTANCE = new FileUrlBuilder();

    public String buildUrl(StaticContentRequest sgk) {
        return "f/?c=" + sgk.getUrl() + platformParam;
    }

    @Override
    public String convert(StaticContentRequest request) {
        return buildUrl(request);
    }
}
