/*
 * Collects menu providers, each paired with a ListItemFilter condition. When asked to populate a
 * menu, it lets only the providers whose condition accepts the current list info add their items,
 * in registration order. Nothing is added until setListInfo has supplied a non-null list info.
 */
package eu.pelravex.vas.items.list;

import android.util.Pair;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.model.objects.AbsListInfo;
import eu.pelravex.vas.ui.menu.MenuProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Container for the menu items
 */
public class ConditionalMenuContributor implements MenuProvider {
    private List<Pair<ListItemFilter, MenuProvider>> conditionalItems = new ArrayList<Pair<ListItemFilter, MenuProvider>>();
    private AbsListInfo listInfo;

    @Override
    public void populateMenu(Menu menu, MenuInflater inflater, StyleChildren menuItemStyle) {
        if (listInfo != null) {
            for (Pair<ListItemFilter, MenuProvider> entry : conditionalItems) {
                // The filter runs again on every populate call, so filters whose accept has side
                // effects repeat them each time.
                if (entry.first.accept(listInfo)) {
                    entry.second.populateMenu(menu, inflater, menuItemStyle);
                }
            }
        }
    }

    public void addConditionalItem(ListItemFilter oracle, MenuProvider menuContributor) {
        conditionalItems.add(Pair.create(oracle, menuContributor));
    }

    public void setListInfo(AbsListInfo listInfo) {
        this.listInfo = listInfo;
    }
}
