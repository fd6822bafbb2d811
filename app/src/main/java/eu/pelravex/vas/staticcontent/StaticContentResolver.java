/*
 * Uses the chain's findHandler to pick the source for a request and returns the url that source
 * resolves; with no matching source the result is null.
 */
package eu.pelravex.vas.staticcontent;

import eu.pelravex.vas.logic.ResponsibilityChain;

/**
 Finds appropriate source and fetches url .
 */
public class StaticContentResolver<Request extends StaticContentKey> extends ResponsibilityChain<StaticContentSource<? super Request>, Request>
        implements ContentUrlResolver<Request> {
    @Override
    public String resolve(Request item) {
        StaticContentSource<? super Request> processor = findHandler(item);
        return processor != null ? processor.resolve(item) : null;
    }
}
