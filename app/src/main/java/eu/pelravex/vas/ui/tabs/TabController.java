/*
 * Tab widget abstraction that selects and adds tabs and reports choices to a page listener.
 */
package eu.pelravex.vas.ui.tabs;

public interface TabController<Tab>
{
    void select(int index);

    void setListener(PageSelectionListener controller);

    void addTab(Tab tab);
}
