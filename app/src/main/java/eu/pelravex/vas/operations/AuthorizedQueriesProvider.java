package eu.pelravex.vas.operations;

import eu.pelravex.vas.access.AuthLevelHolder;

import java.util.Collection;

/**
 * 
 * Marks source of data containing queries than need specified authority levels.
 * 
 */
public interface AuthorizedQueriesProvider {
    /**
     * @return collections of queries and corresponding authorization levels.
     */
    public Collection<? extends AuthLevelHolder> getAuthorizedQueries();
}
