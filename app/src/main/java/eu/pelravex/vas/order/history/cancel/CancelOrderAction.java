/*
 * Asks the user to confirm cancelling one order and, on confirmation, sends the cancellation
 * through the given requester. The constructor registers the confirmation listener under a fixed
 * dialog tag and passes itself to the requester as consumer. run shows the yes/no dialog,
 * CancelOrderDialogListener requests the cancellation with the order id when the positive button
 * is pressed, and accept receives the response.
 */
package eu.pelravex.vas.order.history.cancel;

import android.widget.Toast;

import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.order.history.IdSelectionListener;
import eu.pelravex.vas.phrases.HasPhrases;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.dialog.buttons.YesNoDialogBuilder;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;
import eu.pelravex.vas.utils.ResourceUtils;

/**
 * Action that shows a confirmation dialog and requests the order cancellation once the user confirms.
 */
public class CancelOrderAction implements Deliverable, Consumer
{

	private final String successMessage;
	private final String cancelTitle;
	private final String cancelQuestion;
	private DialogManager dialogManager;
	private IdSelectionListener orderHistory;
	/**
	 * Package-private, like cancelOperation, because CancelOrderDialogListener reads both.
	 */
	long orderId;
	private DialogListener confirmationListener = new CancelOrderDialogListener(CancelOrderAction.this);
	ValueRequester<? extends SingleQueryResponse, ? super Long> cancelOperation;

	public CancelOrderAction(DialogManager dialogManager, long orderId, IdSelectionListener orderHistory, HasPhrases phrases,
			ValueRequester<? extends SingleQueryResponse, ? super Long> cancelOperation)
	{
		super();
		this.dialogManager = dialogManager;
		this.orderId = orderId;
		this.orderHistory = orderHistory;
		this.cancelOperation = cancelOperation;
		// The same tag string is used again by showConfirmationDialog and run.
		dialogManager.attachListener("CancelOrderAction.confirmationDialog", confirmationListener);
		successMessage = ResourceUtils.getPhrase(StringIds.order_cancel_success_message, phrases);
		cancelTitle = ResourceUtils.getPhrase(StringIds.order_cancel_title, phrases);
		cancelQuestion = ResourceUtils.getPhrase(StringIds.order_cancel_question, phrases);
		// Called with only the consumer and no order id; responses are later delivered to this
		// action through accept.
		this.cancelOperation.request(this);
	}

	private void showConfirmationDialog()
	{
		BaseDialogFragment confirmationDialog = YesNoDialogBuilder.create().buildWithTitleText(cancelTitle, cancelQuestion);
		dialogManager.showDialogAsync("CancelOrderAction.confirmationDialog", confirmationDialog, confirmationListener);
	}

	@Override
	public void run()
	{
		// Skips showing when a dialog with this tag is already added, so repeated runs do not
		// stack dialogs.
		if (!dialogManager.isDialogAdded("CancelOrderAction.confirmationDialog"))
		{
			showConfirmationDialog();
		}
	}

	public void handleResponse(SingleQueryResponse response)
	{
		// A first status value of 0 counts as success, which shows a short toast and reports the
		// order id to orderHistory; any other status does nothing here.
		if (response.getFirstStatusValue() == 0)
		{
			Toast.makeText(VasContext.getInstance(), successMessage, Toast.LENGTH_SHORT).show();
			orderHistory.onIdSelected(orderId);
		}
	}

	@Override
	public void accept(Object value)
	{
		handleResponse((SingleQueryResponse) value);
	}
}
