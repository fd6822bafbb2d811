/*
 * Opens an attachment's resource as a URL in the given context, without checking the attachment's
 * type.
 */
package eu.pelravex.vas.items.sections.details.attachment;

import android.content.Context;

import eu.pelravex.vas.model.objects.AbsItemDetails.Attachment;
import eu.pelravex.vas.web.OpenUrlAction;

public class WebAttachmentHandler implements AttachmentHandler {
    private Context context;

    public WebAttachmentHandler(Context context) {
        this.context = context;
    }

    @Override
    public void handle(Attachment attachment) {
        OpenUrlAction.openUrl(attachment.getResource(), context);
    }
}
