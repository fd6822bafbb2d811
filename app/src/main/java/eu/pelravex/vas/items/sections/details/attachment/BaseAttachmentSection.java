/*
 * Collects attachments handed in per type into one list and tells the subclass after each
 * addition. Reset empties the list and lets the subclass tear down its views.
 */
package eu.pelravex.vas.items.sections.details.attachment;

import eu.pelravex.vas.model.objects.AbsItemDetails.Attachment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAttachmentSection implements AttachmentTypeListener {

    private List<Attachment> attachments = new ArrayList<Attachment>();

    @Override
    public void onAttachmentsOfType(AttachmentType type, List<Attachment> attachments) {
        // The type argument is ignored and lists accumulate, so calls with two and then three
        // items leave five until reset.
        this.attachments.addAll(attachments);
        onAttachmentsUpdated(this.attachments);
    }

    protected abstract void onClear();

    protected abstract void onAttachmentsUpdated(List<Attachment> attachments);

    public List<Attachment> getAttachments() {
        return attachments;
    }

    @Override
    public void reset() {
        attachments.clear();
        onClear();
    }
}
