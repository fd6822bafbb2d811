/*
 * One tab: the tab object for a controller and a factory for its page fragment.
 */
package eu.pelravex.vas.ui.tabs;

import android.support.v4.app.Fragment;

public interface TabItem<T>
{
    T getTab();

    Fragment createFragment();
}
