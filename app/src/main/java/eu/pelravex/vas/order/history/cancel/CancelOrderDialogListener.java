/*
 * Turns a positive click on the cancel confirmation dialog into the cancellation request, passing
 * the action itself as consumer and its order id as key; other buttons do nothing.
 */
package eu.pelravex.vas.order.history.cancel;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

class CancelOrderDialogListener extends DialogEventAdapter
{
	final CancelOrderAction action;

	CancelOrderDialogListener(CancelOrderAction action)
	{
		super();
		this.action = action;
	}

	@Override
	public void onButtonClicked(ButtonClickEvent event, int buttonValue, DialogFragment fragment)
	{
		if (buttonValue == DialogInterface.BUTTON_POSITIVE)
		{
			action.cancelOperation.request(action, Long.valueOf(action.orderId));
		}
	}
}
