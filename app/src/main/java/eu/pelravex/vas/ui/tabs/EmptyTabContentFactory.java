/*
 * Every createTabContent call returns a new bare View with zero minimum size, whatever the tag. A
 * tab's content therefore takes up no space.
 */
package eu.pelravex.vas.ui.tabs;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives every tab an empty, zero-sized view: the pager, not the tab host, shows the pages.
 */
public class EmptyTabContentFactory implements TabHost.TabContentFactory {
    private final Context context;

    public EmptyTabContentFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
