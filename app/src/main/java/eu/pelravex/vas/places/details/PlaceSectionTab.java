/*
 * Tab for a place's details section, whose content fragment is a PlaceDetailsFragment built for
 * the given place and section.
 */
package eu.pelravex.vas.places.details;

import android.support.v4.app.Fragment;
import android.widget.TabHost;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.model.objects.AbsItemTypes;
import eu.pelravex.vas.ui.tabs.TabItemSink;

public class PlaceSectionTab extends SectionTab {

    public PlaceSectionTab(TabHost tabHost, StyleChildren styleChildren, TabItemSink<TabHost.TabSpec> tabItemSink, long placeId) {
        super(tabHost, styleChildren, tabItemSink, placeId);
    }

    @Override
    protected Fragment createSectionFragment(long placeId, AbsItemTypes.Section section) {
        // The section is the one stored by SectionTab.handle before the fragment is requested.
        return PlaceDetailsFragment.newInstance(section, placeId);
    }
}
