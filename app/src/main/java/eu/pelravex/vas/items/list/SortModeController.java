/*
 * Keeps the sort mode in the list params in step with the list info. accept reconciles the two and
 * reports whether sorting is enabled. A user selection stores the new id and reloads the list, and
 * the sort mode getters read the list info given through setListInfo.
 */
package eu.pelravex.vas.items.list;

import eu.pelravex.vas.model.objects.AbsListInfo;
import eu.pelravex.vas.sort.IdListener;
import eu.pelravex.vas.sort.SortModeProvider;

import java.util.List;

/**
 * Bookkeeping facility for the sort modes
 */
public class SortModeController extends ItemsListControllerBase implements IdListener, SortModeProvider {
    private AbsListInfo<?> listInfo;

    public SortModeController(ParamsProvider paramProvider, ListReloader refresher) {
        super(paramProvider, refresher);
    }

    private void applySortMode(AbsListInfo item) {
        long sortModeId = getCurrentParams().getSortModeId();
        // No mode chosen yet: adopt the server's checked mode, or 0 if there is none. For a
        // checked mode with id 7, the params become 7.
        if (sortModeId == 0) {
            AbsListInfo.SortMode checkedSortMode = item.getCheckedSortMode();
            long id = checkedSortMode != null ? checkedSortMode.getId() : 0;
            getCurrentParams().setSortModeId(id);
        } else {
            // Otherwise, mark the chosen mode as checked and store the id that setCheckedSortMode
            // returns.
            long id = item.setCheckedSortMode(sortModeId);
            getCurrentParams().setSortModeId(id);
        }
    }

    @Override
    public AbsListInfo.SortMode getCurrentSortMode() {
        // Requires setListInfo first; listInfo is null before that.
        return listInfo.getCheckedSortMode();
    }

    @Override
    public List<AbsListInfo.SortMode> getSortModes() {
        return listInfo.getSortModes();
    }

    @Override
    public void onIdSelected(long sortModeId) {
        getCurrentParams().setSortModeId(sortModeId);

        refresh();
    }

    @Override
    public boolean accept(AbsListInfo item) {
        applySortMode(item);
        return item.isSortModeEnabled();
    }

    public void setListInfo(AbsListInfo<?> listInfo) {
        this.listInfo = listInfo;
    }
}
