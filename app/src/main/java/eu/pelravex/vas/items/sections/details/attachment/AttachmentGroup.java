/*
 * Fans attachment events out to the listeners registered per AttachmentType, while acting itself
 * as a single AttachmentTypeListener.
 */
package eu.pelravex.vas.items.sections.details.attachment;

import eu.pelravex.android.KeyedRegistry;
import eu.pelravex.vas.model.objects.AbsItemDetails.Attachment;

import java.util.List;

public class AttachmentGroup extends KeyedRegistry<AttachmentType, AttachmentTypeListener> implements AttachmentTypeListener {

    @Override
    public void onAttachmentsOfType(AttachmentType type, List<Attachment> attachments) {
        AttachmentTypeListener listener = getWithDefault(type);
        // When the lookup yields null, the attachments of that type are dropped.
        if (listener != null) {
            listener.onAttachmentsOfType(type, attachments);
        }
    }

    @Override
    public void reset() {
        // Reset goes to every registered listener, not only those that received attachments.
        for (AttachmentTypeListener listener : values()) {
            listener.reset();
        }
    }
}
