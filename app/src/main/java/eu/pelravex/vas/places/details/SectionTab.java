/*
 * Base class for tabs that each show one section of a place. handle stores the section and then
 * registers this tab with the tab spec listener. The stored section is later used for the tab
 * title and passed, together with the place id, to the subclass fragment factory.
 */
package eu.pelravex.vas.places.details;

import android.support.v4.app.Fragment;
import android.widget.TabHost;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.sections.SectionHandler;
import eu.pelravex.vas.model.objects.AbsItemTypes;
import eu.pelravex.vas.ui.tabs.TabItemSink;
import eu.pelravex.vas.ui.tabs.TabSpecFactory;

public abstract class SectionTab extends TabSpecFactory implements SectionHandler<AbsItemTypes.Section> {

    /**
     * Null until handle is called; getTitle dereferences it, so handle must run first.
     */
    private AbsItemTypes.Section section;
    private long placeId;

    protected SectionTab(TabHost tabHost, StyleChildren styleChildren, TabItemSink<TabHost.TabSpec> tabItemSink, long placeId) {
        super(tabHost, styleChildren, tabItemSink);
        this.placeId = placeId;
    }

    @Override
    public Fragment createFragment() {
        // Uses the section stored by the latest handle call.
        return createSectionFragment(placeId, section);
    }

    protected abstract Fragment createSectionFragment(long placeId, AbsItemTypes.Section section);

    @Override
    public void handle(AbsItemTypes.Section section) {
        this.section = section;
        // The section is assigned before registration because adding the tab may read getTitle,
        // which needs it.
        getTabSpecListener().addItem(this);
    }

    @Override
    protected String getTitle() {
        return section.getName();
    }
}
