/*
 * Tab content factory that returns the same prebuilt view for every tag it is asked for.
 */
package eu.pelravex.vas.product.details;

import android.view.View;
import android.widget.TabHost;

class ViewTabContentFactory implements TabHost.TabContentFactory {
    final ProductDetailsTabs tabs;
    final View view;

    ViewTabContentFactory(ProductDetailsTabs tabs, View view) {
        super();
        this.tabs = tabs;
        this.view = view;
    }

    @Override
    public View createTabContent(String s) {
        return view;
    }
}
