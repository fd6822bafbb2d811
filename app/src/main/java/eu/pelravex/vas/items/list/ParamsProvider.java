package eu.pelravex.vas.items.list;

/**
 * Abstraction for an object with parameters for a list
 */
public interface ParamsProvider {

    /**
     * May return a different instance on each call; callers should not cache it.
     */
    ItemsListParams getParams();

}
