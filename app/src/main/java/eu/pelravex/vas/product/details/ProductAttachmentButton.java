/*
 * Turns an optional view into an attachment trigger. The view is shown only while the section
 * holds attachments, and a click opens every held attachment in a full-screen gallery. The base
 * section collects attachments through onAttachmentsOfType. The update and clear hooks are empty,
 * so visibility changes only when a type is delivered.
 */
package eu.pelravex.vas.product.details;

import android.view.View;

import eu.pelravex.vas.items.sections.details.attachment.AttachmentType;
import eu.pelravex.vas.items.sections.details.attachment.BaseAttachmentSection;
import eu.pelravex.vas.items.sections.details.attachment.FullscreenGalleryOpener;
import eu.pelravex.vas.model.objects.AbsItemDetails;
import eu.pelravex.vas.windows.caller.WindowCaller;

import java.util.List;

public class ProductAttachmentButton
extends BaseAttachmentSection
implements android.view.View.OnClickListener {

    private final FullscreenGalleryOpener attachmentHandler;
    private View button;

    public ProductAttachmentButton(FullscreenGalleryOpener attachmentHandler, View button) {
        this.attachmentHandler = attachmentHandler;
        this.button = button;
        // A null button is allowed; the click wiring and the visibility updates are then skipped.
        if (button != null) {
            button.setOnClickListener(this);
        }
    }

    public ProductAttachmentButton(WindowCaller caller, View zoomIndication) {
        this(new FullscreenGalleryOpener(caller), zoomIndication);
    }

    private boolean hasAttachments() {
        return !getAttachments().isEmpty();
    }

    @Override
    protected void onAttachmentsUpdated(List<AbsItemDetails.Attachment> attachments) {
    }

    @Override
    protected void onClear() {
    }

    @Override
    public void onAttachmentsOfType(AttachmentType type, List<AbsItemDetails.Attachment> attachments) {
        super.onAttachmentsOfType(type, attachments);
        if (button != null) {
            button.setVisibility(hasAttachments()?View.VISIBLE:View.GONE);
        }
    }



    @Override
    public void onClick(View widget) {
        // Clicks that come before any attachment is delivered do nothing.
        if (hasAttachments()) {
            attachmentHandler.openGallery(getAttachments());
        }
    }
}
