/*
 * Tab that shows the cart product list for one place, wrapped in a filtering spinner fragment. It
 * also remembers the tag of the last tab spec it created.
 */
package eu.pelravex.vas.places.details;

import android.support.v4.app.Fragment;
import android.widget.TabHost;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.model.objects.AbsItemTypes;
import eu.pelravex.vas.product.list.FilteringSpinnerFragment;
import eu.pelravex.vas.product.list.screen.CartProductsListFragment;
import eu.pelravex.vas.ui.tabs.TabItemSink;

public class ProductListTab extends SectionTab {

    /**
     * Null until createTabSpec has run at least once; after that, it holds the tag of the most
     * recent spec.
     */
    private String tag;

    public ProductListTab(TabHost tabHost, StyleChildren styleChildren, TabItemSink<TabHost.TabSpec> tabItemSink, long placeId) {
        super(tabHost, styleChildren, tabItemSink, placeId);
    }

    @Override
    protected Fragment createSectionFragment(long placeId, AbsItemTypes.Section section) {
        // The section argument is ignored; the content depends only on placeId.
        return FilteringSpinnerFragment.create(CartProductsListFragment.newInstance(placeId));
    }

    @Override
    public TabHost.TabSpec createTabSpec() {
        TabHost.TabSpec tabSpec = super.createTabSpec();
        // Captured here so callers can find this tab by tag later through getTag.
        this.tag = tabSpec.getTag();
        return tabSpec;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public Object getTab() {
        // Builds a new spec on each call, which also refreshes the stored tag.
        return createTabSpec();
    }

}
