/*
 * Shows a toast when a product search fails. BaseComponent.initActions hands one to
 * OperationFactory to build the loader that validates scanned product codes, so failed code checks
 * surface here.
 */
package eu.pelravex.vas.base.components;

import android.widget.Toast;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationFailureReason;

/**
 * Any search failure, whatever the reason, shows a short "search failed" toast.
 */
class SearchFailureListener implements EventHandler<OperationFailureReason, NetworkQuery> {
	final BaseComponent component;

	SearchFailureListener(BaseComponent component) {
		this.component = component;
	}

	@Override
	public void handle(OperationFailureReason value, LoadHandle handle, NetworkQuery argument) {
		// The context is fetched through the component on every failure rather than stored; the
		// reason, handle and query are ignored.
		Toast.makeText(component.getContext(), AppResourceIds.StringIds.products_search_failed, Toast.LENGTH_SHORT).show();
	}
}
