/*
 * Renders each attachment it receives as a clickable link line inside one container, and removes
 * those lines again on reset. Every TextView it adds is also kept in a list, so reset can take out
 * just the views it created and leave any other children of the container in place.
 */
package eu.pelravex.vas.places.details;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import eu.pelravex.vas.items.sections.details.attachment.AttachmentType;
import eu.pelravex.vas.items.sections.details.attachment.AttachmentTypeListener;
import eu.pelravex.vas.model.objects.AbsItemDetails;
import eu.pelravex.vas.ui.fonts.FontSpans;

import java.util.ArrayList;
import java.util.List;

public class AttachmentLinkRenderer implements AttachmentTypeListener {
    /**
     * Records every TextView this renderer added, so reset knows which children of the shared
     * container it owns.
     */
    private List<View> views = new ArrayList<View>();
    private ViewGroup container;

    public AttachmentLinkRenderer(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onAttachmentsOfType(AttachmentType type, List<AbsItemDetails.Attachment> attachments) {
        for (AbsItemDetails.Attachment attachment : attachments) {
            TextView textView = new TextView(container.getContext());
            views.add(textView);
            // The attachment name becomes the visible text and its resource becomes the link
            // target.
            textView.setText(FontSpans.link(attachment.getName(), attachment.getResource()));
            // Without LinkMovementMethod, a link span in a TextView is shown but does not react to
            // taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            container.addView(textView);
        }
    }

    @Override
    public void reset() {
        for (View view : views) {
            container.removeView(view);
        }
    }
}
