/*
 * Exposes the advanced filter of the current list params. The form id comes from the last list
 * info passed to accept, and the parameters are read from and written to the params' FilterParams.
 * Applying filters stores them and triggers a reload.
 */
package eu.pelravex.vas.items.list;

import eu.pelravex.vas.filters.FilterResultListener;
import eu.pelravex.vas.filters.FilterSelection;
import eu.pelravex.vas.model.objects.AbsListInfo;

import java.util.Map;

/**
 * Filter implementation with support for the advanced filter
 */
public class FilterState extends ItemsListControllerBase implements FilterSelection, FilterResultListener {
    private Long filterId;

    public FilterState(ParamsProvider paramsProvider, ListReloader refresher) {
        super(paramsProvider, refresher);
    }

    @Override
    public long getFormId() {
        // Zero stands for no advanced filter id, including before accept has run.
        return filterId == null ? 0 : filterId;
    }

    @Override
    public Map<String, Object> getParameters() {
        return getCurrentParams().getFilterParams().getAdvancedParams();
    }

    @Override
    public void onFiltersApplied(Map<String, Object> params) {
        getCurrentParams().getFilterParams().setAdvancedParams(params);
        refresh();
    }

    @Override
    public boolean accept(AbsListInfo item) {
        // Side effect: caches the id, so getFormId reflects the latest list info.
        filterId = item.getFilter().getAdvFilterId();

        AbsListInfo.Filter filter = item.getFilter();
        return filterId != null && filter.getAdvMode().isEnabled();
    }
}
