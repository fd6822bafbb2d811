package eu.pelravex.vas.operations;

import eu.pelravex.vas.app.context.ParamsContributor;

/**
 * Request classes implementing this interface can enrich their content with extra information, typically about application's status.
 */
public interface ContextAware {
    /**
     * Hook for enriching request with additional information.
     * 
     * @param contributor
     *            component for filtering information
     */
    void applyContext(ParamsContributor contributor);
}
