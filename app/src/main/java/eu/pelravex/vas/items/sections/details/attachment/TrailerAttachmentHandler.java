/*
 * Opens the trailer player window for film attachments, passing the attachment's resource as the
 * URL extra. Attachments of any other type are ignored.
 */
package eu.pelravex.vas.items.sections.details.attachment;

import eu.pelravex.vas.events.TrailerPlayer;
import eu.pelravex.vas.model.objects.AbsItemDetails.Attachment;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.caller.WindowCaller;

public class TrailerAttachmentHandler implements AttachmentHandler {

    private WindowCaller windowCaller;

    public TrailerAttachmentHandler(WindowCaller windowCaller) {
        this.windowCaller = windowCaller;
    }

    @Override
    public void handle(Attachment attachment) {
        // Both RTSP and link films go to the same player window; pictures and web sites fall
        // through with no action.
        if (attachment.getType() == AttachmentType.RTSP_FILM
                || attachment.getType() == AttachmentType.LINK_FILM) {
            windowCaller.builderWithAction(VasWindows.Activities.TRAILER_PLAYER, TrailerPlayer.createUrlExtra(attachment.getResource()))
                    .prepare().chooseDefault().call();
        }
    }
}
