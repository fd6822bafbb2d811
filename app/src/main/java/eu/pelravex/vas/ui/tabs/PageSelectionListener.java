/*
 * Callback that moves a page view to the given index.
 */
package eu.pelravex.vas.ui.tabs;

public interface PageSelectionListener
{
    void selectPage(int index);
}
