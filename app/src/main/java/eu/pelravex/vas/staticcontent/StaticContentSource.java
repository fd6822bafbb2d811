/*
 * A chain-of-responsibility link that can also resolve a request to a local file path.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.vas.logic.ResponsibilityChain;

public interface StaticContentSource<Request> extends ResponsibilityChain.Responsibility<Request>, ContentUrlResolver<Request> {
}
