/*
 * Splits an item's attachments into lists by AttachmentType and hands each list to one listener.
 * setAttachments is the entry point and fixes the order: reset, regroup, notify.
 */
package eu.pelravex.vas.items.sections.details.attachment;

import eu.pelravex.android.utils.collection.CollectionMap;
import eu.pelravex.android.utils.collection.ListCollectionCreator;
import eu.pelravex.vas.model.objects.AbsItemDetails;
import eu.pelravex.vas.model.objects.AbsItemDetails.Attachment;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class AttachmentGrouper {

    private AttachmentTypeListener listener;

    /**
     * The EnumMap makes notification follow the enum's declaration order.
     */
    private CollectionMap<AttachmentType, Attachment, List<Attachment>> attachmentsByType =
            new CollectionMap<AttachmentType, Attachment, List<Attachment>>(new EnumMap<AttachmentType, List<Attachment>>(AttachmentType.class),
                    new ListCollectionCreator<Attachment>());

    public AttachmentGrouper(AttachmentTypeListener listener) {
        this.listener = listener;
    }

    private void notifyListener() {
        for (Map.Entry<AttachmentType, List<Attachment>> entry : attachmentsByType.entrySet()) {
            listener.onAttachmentsOfType(entry.getKey(), entry.getValue());
        }
    }

    private void groupAttachments(List<AbsItemDetails.Attachment> attachments) {
        // Clearing first keeps the previous item's attachments out of the new groups.
        attachmentsByType.clear();
        for (AbsItemDetails.Attachment attachment : attachments) {
            attachmentsByType.add(attachment.getType(), attachment);
        }
    }

    public void setAttachments(List<Attachment> attachments) {
        // Resetting before notifying matters because sections such as BaseAttachmentSection append
        // to what they already hold; without it, each call would repeat earlier attachments.
        listener.reset();
        groupAttachments(attachments);
        notifyListener();
    }
}
