/*
 * Places an order either from a docket or from a known order id, and each path goes through a
 * FallbackOperation built from a requester and a fetcher. startPlacing picks the path by whether
 * orderId is set. startPlacingWithOrderId records the id, gives the docket and the id to their
 * savers, then places by id. The order id is the only state kept across recreation: the
 * constructor registers the instance in the StateRegistry under its class name, and save and
 * restore carry the id. Results reach the caller through a PlacerCallback that wraps the given
 * OrderResultCallback.
 */
package eu.pelravex.vas.order.placer;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Fetcher;
import eu.pelravex.operations.Loadable;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.operations.FallbackOperation;
import eu.pelravex.vas.order.MainOrderResult;

public class OrderPlacer<P> implements Restorable, PlacerListener {

	private FallbackOperation<? extends MainOrderResult, ? super P> docketOperation;
	private FallbackOperation<? extends MainOrderResult, ? super Long> orderIdOperation;
	private Loadable<? super P> docketSaver;
	private Loadable<? super Long> orderIdSaver;
	private P docket;
	/**
	 * Null until setOrderId, restore or startPlacingWithOrderId sets it, because the constructor
	 * leaves it unset.
	 */
	private Long orderId;

	public OrderPlacer(ValueRequester<? extends MainOrderResult, ? super P> docketRequester,
					   ValueRequester<? extends MainOrderResult, ? super Long> orderIdRequester,
					   Loadable<? super P> docketSaver, Loadable<? super Long> orderIdSaver,
					   P docket,
					   Fetcher<? extends MainOrderResult, ? super P> docketFetcher,
					   Fetcher<? extends MainOrderResult, ? super Long> orderIdFetcher,
					   StateRegistry stateRegistry) {
		this.docketOperation = new FallbackOperation<>(docketRequester, docketFetcher);
		this.orderIdOperation = new FallbackOperation<>(orderIdRequester, orderIdFetcher);
		this.docketSaver = docketSaver;
		this.orderIdSaver = orderIdSaver;
		this.docket = docket;
		stateRegistry.register(getClass().getName(), this);
	}

	private void placeWithDocket(OrderResultCallback orderResultCallback) {
		// resolveAndDeliver receives the placer callback, the caller's callback and the docket as
		// its argument.
		docketOperation.resolveAndDeliver(createCallback(orderResultCallback), orderResultCallback, docket);
	}

	private void placeWithOrderId(OrderResultCallback orderResultCallback, long orderId) {
		orderIdOperation.resolveAndDeliver(createCallback(orderResultCallback), orderResultCallback, orderId);
	}

	private Consumer<MainOrderResult> createCallback(OrderResultCallback orderResultCallback) {
		return new PlacerCallback(this, orderResultCallback);
	}

	public Long getOrderId() {
		return orderId;
	}

	@Override
	public void startPlacing(OrderResultCallback orderResultCallback) {
		// Without a known order id the order is placed from the docket
		if (orderId == null) {
			placeWithDocket(orderResultCallback);
		} else {
			placeWithOrderId(orderResultCallback, orderId);
		}
	}

	@Override
	public void startPlacingWithOrderId(OrderResultCallback orderResultCallback, long orderId) {
		this.orderId = orderId;
		// The docket and the id go to their savers, in that order, before placement by id starts.
		docketSaver.load(docket);
		orderIdSaver.load(orderId);
		placeWithOrderId(orderResultCallback, orderId);
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	@Override
	public void restore(Object state) {
		// The cast expects the Long, or null, that save returned.
		setOrderId((Long) state);
	}

	@Override
	public Object save() {
		return getOrderId();
	}
}
