/*
 * Opens the fullscreen gallery window on the resources of a list of attachments, keeping their
 * order.
 */
package eu.pelravex.vas.items.sections.details.attachment;

import eu.pelravex.vas.gallery.fullscreen.FullscreenGalleryActivity;
import eu.pelravex.vas.model.objects.AbsItemDetails.Attachment;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.caller.WindowCaller;

import java.util.List;

public class FullscreenGalleryOpener {
    private WindowCaller windowCaller;

    public FullscreenGalleryOpener(WindowCaller windowCaller) {
        this.windowCaller = windowCaller;
    }

    public void openGallery(List<Attachment> attachments) {
        // The array is sized to the list, so each attachment's resource fills one slot, index 0
        // first.
        String[] urls = new String[attachments.size()];
        int index = 0;

        for (Attachment attachment : attachments) {
            urls[index++] = attachment.getResource();
        }
        // The window is launched through the caller's builder with its default choice.
        windowCaller.builderWithAction(VasWindows.Activities.FULLSCREEN_GALLERY, FullscreenGalleryActivity.createWindow(urls))
                .prepare().chooseDefault().call();
    }
}
