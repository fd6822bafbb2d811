package eu.pelravex.vas.order.placer;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.order.MainOrderResult;

/**
 * Receives an order result through onResult and, as a Consumer, through accept.
 */
public interface OrderResultCallback extends Consumer<MainOrderResult> {

	void onResult(MainOrderResult result);
}
