/*
 * Lets the user pick one attachment out of several and passes the choice to an AttachmentHandler.
 * A single attachment goes straight to the handler. Two or more open a selectable list dialog, and
 * its result returns through onItemSelected.
 */
package eu.pelravex.vas.items.sections.details.attachment;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.dialog.ItemSelectedEvent;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.model.objects.AbsItemDetails.Attachment;
import eu.pelravex.vas.ui.dialog.select.SelectableListDialog;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.List;

public class AttachmentChooserDialog extends DialogEventAdapter implements AttachmentsListener {
    private static final String ATTACHMENT_CHOOSE_DIALOG = "SelectableDialogGroupPresenter.ATTACHMENT_CHOOSE_DIALOG";

    private DialogManager dialogManager;
    private AttachmentHandler handler;

    public AttachmentChooserDialog(DialogManager dialogManager, AttachmentHandler handler) {
        this.dialogManager = dialogManager;
        this.handler = handler;
        // Registering under the dialog key routes that dialog's selection events to this object.
        dialogManager.attachListener(ATTACHMENT_CHOOSE_DIALOG, this);
    }

    @Override
    public void onItemSelected(ItemSelectedEvent event, DialogFragment dialog) {
        // The dialog lists the Attachment objects passed to it, so the selected item is read back
        // with a cast.
        handler.handle((Attachment)event.getItem());
    }

    @Override
    public void onAttachmentsChanged(List<Attachment> attachments) {
       // An empty list does nothing.
       if (!attachments.isEmpty()) {
            Attachment firstAttachment = attachments.get(0);
            if (attachments.size() > 1) {
                // The first attachment is preselected in the dialog.
                dialogManager.showDialogAsync(ATTACHMENT_CHOOSE_DIALOG,
                        SelectableListDialog
                                .newInstance(attachments, firstAttachment,
                                        ResourceUtils.getString(AppResourceIds.StringIds.product_attachments_select_dialog_title)),
                        this
                );
            } else {
                handler.handle(firstAttachment);
            }
        }
    }
}
