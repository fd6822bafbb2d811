/*
 * Specialises the generic item-details section for places. It supplies the layout without a
 * gallery and a name binder that can load images. It also registers a link renderer, so website
 * attachments appear inside the section's main container.
 */
package eu.pelravex.vas.places.details;

import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.R;
import eu.pelravex.vas.items.sections.details.ItemDetailsSection;
import eu.pelravex.vas.items.sections.details.attachment.AttachmentGroup;
import eu.pelravex.vas.items.sections.details.attachment.AttachmentType;
import eu.pelravex.vas.places.details.model.PlaceDetails;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.staticcontent.image.ImageLoader;
import eu.pelravex.vas.ui.Binder;

public class PlaceDetailsSection extends ItemDetailsSection<PlaceDetails, PlaceDetails.Place> {
    private ImageCacheProvider staticContent;

    public PlaceDetailsSection(ImageCacheProvider staticContent) {
        this.staticContent = staticContent;
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this section; it must contain place_details_main_container, which
        // bindAttachments looks up.
        return R.layout.place_details_section_no_gallery;
    }

    @Override
    protected Binder<PlaceDetails.Place> createNameView(View view) {
        // Each call builds a new ImageLoader over the shared cache provider, so binders do not
        // share loader state.
        return new PlaceDetailsItems(view, new ImageLoader(staticContent));
    }

    @Override
    protected void bindAttachments(AttachmentGroup attachmentGroup, View view) {
        // The cast assumes the view with this id is a ViewGroup; if it is another view type, a
        // ClassCastException is thrown.
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.place_details_main_container);
        // Only WEB_SITE attachments are registered here, and they are drawn as link rows in the
        // main container.
        attachmentGroup.put(AttachmentType.WEB_SITE, new AttachmentLinkRenderer(viewGroup));
    }
}
