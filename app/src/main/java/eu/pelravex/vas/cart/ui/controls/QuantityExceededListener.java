/*
 * Shows a short toast with the exceeded-quantity phrase followed by the limit when a widget
 * reports a value past its maximum.
 */
package eu.pelravex.vas.cart.ui.controls;

import android.content.Context;
import android.widget.Toast;

import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.phrases.HasPhrases;
import eu.pelravex.vas.quantity.OnQuantityExceedListener;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.utils.ResourceUtils;

public class QuantityExceededListener implements OnQuantityExceedListener {

	private Context context;
	private HasPhrases phrases;

	public QuantityExceededListener(Context context, HasPhrases phrases) {
		this.context = context;
		this.phrases = phrases;
	}

	@Override
	public void onQuantityExceeded(Quantity value, Quantity max, Quantity maxValue) {
		// Only a value strictly above maxValue shows the toast. With maxValue 10, a value of 12
		// shows the phrase followed by "10"; a value of 10 shows nothing.
		if (value.compareValue(maxValue) > 0) {
			CharSequence quantityLabel = ResourceUtils.getPhrase(StringIds.cart_quantity_exceeded, phrases, context);
		
			Toast.makeText(context, quantityLabel + " " + maxValue.toString(), Toast.LENGTH_SHORT).show();
		}
	}
}
