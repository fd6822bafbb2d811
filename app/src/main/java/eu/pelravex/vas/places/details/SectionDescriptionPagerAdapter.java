package eu.pelravex.vas.places.details;

import android.support.v4.app.Fragment;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.model.objects.AbsItemTypes.Section;
import eu.pelravex.vas.ui.tabs.TabItemSink;

/**
 * Section tab for description sections. For each section it creates a PlaceDescriptionFragment
 * keyed by the section's id and the tab's place id.
 */
public class SectionDescriptionPagerAdapter extends SectionTab {

	public SectionDescriptionPagerAdapter(TabHost host, StyleChildren s, TabItemSink<TabSpec> tabList, long placeId) {
		super(host, s, tabList, placeId);
	}

	@Override
	protected Fragment createSectionFragment(long placeId, Section section) {
		// Section id comes first, then place id, matching the parameter order of newInstance.
		return PlaceDescriptionFragment.newInstance(section.getId(), placeId);
	}

}
