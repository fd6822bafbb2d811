/*
 * Receives one type's attachments at a time and clears its state on reset.
 */
package eu.pelravex.vas.items.sections.details.attachment;

import eu.pelravex.vas.model.objects.AbsItemDetails.Attachment;

import java.util.List;

public interface AttachmentTypeListener {
    void onAttachmentsOfType(AttachmentType type, List<Attachment> attachments);
    void reset();
}
