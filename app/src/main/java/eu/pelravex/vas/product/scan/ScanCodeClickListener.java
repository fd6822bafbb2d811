/*
 * Starts a product code scan on click by queuing a PRODUCT_CODE_SCAN action. Its parameter holds
 * the stored string as its app id, and each click queues a new request.
 */
package eu.pelravex.vas.product.scan;

import android.view.View;

import eu.pelravex.operations.Queue;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.AppIdHolder;
import eu.pelravex.vas.actions.TypedActionResult;

public class ScanCodeClickListener implements View.OnClickListener {
	private Queue<? super TypedActionResult> actionSink;
	private final String code;

	public ScanCodeClickListener(Queue<? super TypedActionResult> actionSink, String code) {
		this.actionSink = actionSink;
		this.code = code;
	}

	@Override
	public void onClick(View v) {
		actionSink.enqueue(new ActionParamPair(ActionType.PRODUCT_CODE_SCAN, new AppIdHolder(code)));
	}
}
