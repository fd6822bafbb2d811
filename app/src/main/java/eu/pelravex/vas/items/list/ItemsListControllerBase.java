/*
 * Gives list controllers shared access to the current ItemsListParams through a ParamsProvider,
 * and a way to reload the list through a ListReloader.
 */
package eu.pelravex.vas.items.list;

/**
 * A basic set of common members.
 */
public abstract class ItemsListControllerBase implements ListItemFilter {
    private ParamsProvider paramsProvider;
    private ListReloader refresher;

    protected ItemsListControllerBase(ParamsProvider paramsProvider, ListReloader refresher) {
        this.paramsProvider = paramsProvider;
        this.refresher = refresher;
    }

    protected ItemsListParams getCurrentParams() {
        // Fetched on each call, so callers see params that were replaced in the provider.
        return paramsProvider.getParams();
    }

    protected void refresh() {
        refresher.reload();
    }
}
