/*
 * Receiver of tab items to be added as tabs and pages.
 */
package eu.pelravex.vas.ui.tabs;

public interface TabItemSink<T>
{
    void addItem(TabItem<T> item);
}
