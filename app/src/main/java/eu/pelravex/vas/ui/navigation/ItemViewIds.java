/*
 * Supplies the view ids that locate an item's first and second views inside its row.
 */
package eu.pelravex.vas.ui.navigation;

public interface ItemViewIds {
    int getSecondViewId();

    int getFirstViewId();
}
