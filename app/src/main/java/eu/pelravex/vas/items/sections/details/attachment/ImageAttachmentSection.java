/*
 * Shows one clickable image for all attachments of a type inside a container. On click it hands
 * the collected list to an AttachmentsListener, such as the chooser dialog. The image view exists
 * only while the section holds attachments: it is added on the first update after a reset and
 * removed by onClear.
 */
package eu.pelravex.vas.items.sections.details.attachment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.model.objects.AbsItemDetails.Attachment;
import eu.pelravex.vas.style.IconStyle;

import java.util.List;

public class ImageAttachmentSection extends BaseAttachmentSection implements View.OnClickListener, StyleInitializer {
    private ViewGroup container;
    private View imageView;
    private AttachmentsListener clickHandler;
    private AttachmentType attachmentType;

    public ImageAttachmentSection(ViewGroup container, AttachmentsListener clickHandler, AttachmentType attachmentType) {
        this.container = container;
        this.clickHandler =  clickHandler;
        this.attachmentType = attachmentType;
    }

    private void addImageView() {
        imageView = new ImageView(container.getContext());
        container.addView(imageView);
        imageView.setOnClickListener(this);
    }

    @Override
    protected void onClear() {
        if (imageView != null) {
            container.removeView(imageView);
            imageView = null;
        }
    }

    @Override
    public void initialize(StyleNode node) {
        // The style node child named after the type, for example "StaticImage" for
        // STATIC_CONTENT_PICTURE, styles the image view present at the time of the call.
        node.child(attachmentType.getStylerName()).getStyleable(IconStyle.class).apply(imageView);
    }

    @Override
    protected void onAttachmentsUpdated(List<Attachment> attachments) {
        // Later updates for the same item reuse the view, so one icon stands for any number of
        // attachments.
        if(imageView == null) {
            addImageView();
        }
    }

    @Override
    public void onClick(View v) {
        // Passes the live accumulated list, so a click after several updates sees the attachments
        // of all of them.
        clickHandler.onAttachmentsChanged(getAttachments());
    }
}
