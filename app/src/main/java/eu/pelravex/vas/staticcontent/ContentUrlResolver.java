package eu.pelravex.vas.staticcontent;

/**
 * Resolves Request to url which processor can handle.
 */
public interface ContentUrlResolver<Request> {

    /**
     * May return null when nothing can handle the request, as StaticContentResolver does.
     */
    String resolve(Request request);
}
