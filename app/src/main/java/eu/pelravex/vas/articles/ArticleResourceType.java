package eu.pelravex.vas.articles;

public enum ArticleResourceType
{
    STATIC_CONTENT
    {
        @Override
        public String getValidResource(String resource)
        {
            return resource == null ? null : resource.substring(STATIC_CONTENT_PREFIX.length());
        }
    },
    URL
    {
        @Override
        public String getValidResource(String resource)
        {
            return resource;
        }
    };
    public static final String STATIC_CONTENT_PREFIX = "sc://";

    public static ArticleResourceType getFromUri(String uri)
    {
        // A null uri counts as static content, not as a URL.
        return uri == null || uri.startsWith(STATIC_CONTENT_PREFIX) ? STATIC_CONTENT : URL;
    }

    public abstract String getValidResource(String resource);
}
