/*
 * Shows a message to the user and reports the result through the callback. When the params have
 * buttons, it shows a dialog through the DialogManager and the result arrives later via
 * onDialogEvent. With no buttons it shows a long toast and reports success at once. The listener
 * is attached under the same tag that showDialog later uses.
 */
package eu.pelravex.vas.messagebox;

import android.widget.Toast;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.model.objects.MessageBoxButtons;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

/**
 * Action that shows {@link MessageBoxDialogFragment} if it has buttons and
 * toast if it has no buttons to click.
 */
public class MessageBoxAction extends DialogBoxAction<MessageBoxParam> {
    private DialogManager dialogManager;
    private int dialogId;

    public MessageBoxAction(Callback<? super TypedActionResult, ? super Void> callback, DialogManager dialogManager, int dialogId) {
	super(callback);
	this.dialogManager = dialogManager;
	this.dialogId = dialogId;
	// Registers this action for events of its own tag at construction, before any dialog is shown.
	dialogManager.attachListener(dialogTag(), this);
    }

    private String dialogTag() {
	// The dialog id keeps tags apart when several actions share one manager; id 3 gives
	// "MessageBoxAction.DIALOG_TAG3".
	return "MessageBoxAction.DIALOG_TAG" + dialogId;
    }

    /**
     * Shows the dialog through the dialog manager.
     */
    private void showDialog(BaseDialogFragment dialog) {
	dialogManager.showDialogAsync(dialogTag(), dialog, this);
    }

    private void showToast(String message) {
	Toast.makeText(VasContext.getInstance(), message, Toast.LENGTH_LONG).show();
	// A toast offers no choice, so success is reported right away with a DO_NOTHING action and no
	// parameter.
	onSuccess(new ActionParamPair(ActionType.DO_NOTHING, null));
    }

    @Override
    public void enqueue(MessageBoxParam param) {
	MessageBoxButtons messageBoxButtons = param.getButtons();
	// Null buttons and an empty button list are both treated as having no buttons.
	if (messageBoxButtons == null || messageBoxButtons.getButtons().isEmpty()) {
	    showToast(param.getMessage());
	} else {
	    MessageBoxDialogFragment fragment = MessageBoxDialogFragment.create(
		param.getTag(), param.getMessage(), param.getIconType(),
		messageBoxButtons.getButtons()
	    );
	    showDialog(fragment);
	}
    }

    @Override
    public boolean isCancelled() {
	return dialogManager.isDialogAdded(dialogTag());
    }

}
