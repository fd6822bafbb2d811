/*
 * Binds each named section as one tab. The section's name serves as both the tab tag and the
 * indicator text. The indicator is styled from the given style children, and the section's
 * prebuilt view becomes the tab content through the pager adapter.
 */
package eu.pelravex.vas.product.details;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

import eu.pelravex.android.style.Named;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.sections.SectionViewBinder;
import eu.pelravex.vas.ui.tabs.TabHostPagerAdapter;
import eu.pelravex.vas.utils.ViewUtils;

public class ProductDetailsTabs<S extends Named> implements SectionViewBinder<S> {
    private TabHost tabHost;
    private TabHostPagerAdapter tabContentRegistry;
    private StyleChildren style;

    public ProductDetailsTabs(TabHost tabHost, TabHostPagerAdapter tabContentRegistry, StyleChildren style) {
        this.tabHost = tabHost;
        this.tabContentRegistry = tabContentRegistry;
        this.style = style;
    }

    private View createTabIndicator(String text, Context context) {
        return ViewUtils.createTabIndicator(text, context, style);
    }

    @Override
    public void bindView(S section, View view) {
        String tabName = section.getName();
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabName).setIndicator(createTabIndicator(tabName, view.getContext()));
        // The tab shows the given view itself, and no new view is inflated for it.
        tabContentRegistry.addTab(tabSpec, new ViewTabContentFactory(this, view));
    }


}
