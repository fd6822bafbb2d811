/*
 * Loader provider that wraps each loader from another provider in a ResultActionOperation,
 * together with the event handler and the controller's query runner. Callers therefore get loaders
 * whose results pass through that extra layer, not the raw loaders.
 */
package eu.pelravex.vas.shoplist.scan;

import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationResult;
import eu.pelravex.vas.operations.ResultActionOperation;

class NetworkOperationFactory implements LoaderProvider<NetworkQuery, OperationResult> {
	final ShopListScanController owner;
	final LoaderProvider operationSource;
	final EventHandler eventListener;

	NetworkOperationFactory(ShopListScanController owner, LoaderProvider operationSource, EventHandler eventListener) {
		this.owner = owner;
		this.operationSource = operationSource;
		this.eventListener = eventListener;
	}

	@Override
	public <T extends OperationResult> Loader<NetworkQuery, T> getLoader(Class<T> type) {
		// owner.queryRunner is read each time a loader is requested, so each loader gets whatever
		// runner the controller holds at that moment.
		return new ResultActionOperation<>(operationSource.getLoader(type), eventListener, owner.queryRunner, type);
	}
}
