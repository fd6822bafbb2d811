/*
 * Acts as both the factory and the binder for the sections of a place-details screen. It builds a
 * fresh PlaceDetailsSection as the receiver for each section, and inserts each bound view into one
 * shared container.
 */
package eu.pelravex.vas.places.details;

import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.model.objects.AbsItemTypes;
import eu.pelravex.vas.sections.SectionViewBinder;
import eu.pelravex.vas.sections.SectionViewFactory;
import eu.pelravex.vas.places.details.model.PlaceDetails;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.ui.Receiver;

public class PlaceDetailsAdapter implements SectionViewFactory<PlaceDetails, AbsItemTypes.Section>, SectionViewBinder<AbsItemTypes.Section> {
    private ImageCacheProvider staticContent;
    private ViewGroup container;

    public PlaceDetailsAdapter(ImageCacheProvider staticContent, ViewGroup container) {
        this.staticContent = staticContent;
        this.container = container;
    }

    @Override
    public Receiver<? super PlaceDetails> createBinder(AbsItemTypes.Section section) {
        return new PlaceDetailsSection(staticContent);
    }

    @Override
    public void bindView(AbsItemTypes.Section section, View view) {
        // Index 0 puts the view first, so a view bound later appears above the views bound before
        // it.
        container.addView(view, 0);
    }


}
