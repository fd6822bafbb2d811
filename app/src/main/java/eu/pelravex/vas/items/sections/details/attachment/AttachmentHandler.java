/*
 * Acts on one chosen attachment, for example by opening or playing it.
 */
package eu.pelravex.vas.items.sections.details.attachment;

import eu.pelravex.vas.model.objects.AbsItemDetails.Attachment;

public interface AttachmentHandler {
    void handle(Attachment attachment);
}
