/*
 * A static content request that also reports whether it should be served locally.
 */
package eu.pelravex.vas.staticcontent;

public interface LocalContentRequest extends StaticContentRequest {

public boolean isLocal();
}
