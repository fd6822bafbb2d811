/*
 * Stores the page listener given to setListener so subclasses can move the pager when their tab
 * changes; it is null until set.
 */
package eu.pelravex.vas.ui.tabs;

public abstract class BaseTabController<T> implements TabController<T>
{
    private PageSelectionListener controller;

    protected PageSelectionListener getController()
    {
        return controller;
    }

    @Override
    public void setListener(PageSelectionListener pageSelectionListener)
    {
        this.controller = pageSelectionListener;
    }
}
