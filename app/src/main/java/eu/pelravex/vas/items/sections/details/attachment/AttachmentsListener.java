/*
 * Receives a whole list of attachments, as when an icon is clicked.
 */
package eu.pelravex.vas.items.sections.details.attachment;

import eu.pelravex.vas.model.objects.AbsItemDetails.Attachment;

import java.util.List;

public interface AttachmentsListener {
    void onAttachmentsChanged(List<Attachment> attachments);
}
