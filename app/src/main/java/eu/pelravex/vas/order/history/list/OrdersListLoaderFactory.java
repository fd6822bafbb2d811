/*
 * Builds the request chains for the order history screens. The months chain wraps
 * OrdersListMonthsOperation in a FallbackOperation and pairs it with the bare operation in a
 * PredicatedOperation. The orders chain wraps an OrdersListPaginator in a FallbackOperation and
 * then in a NestedPagedOperation. Both chains take their loader from the LoaderProvider by result
 * class.
 */
package eu.pelravex.vas.order.history.list;

import eu.pelravex.android.IdentityConverter;
import eu.pelravex.android.NullConverter;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.list.pagination.NestedPagedOperation;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.operations.FallbackOperation;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.NestedExtractor;
import eu.pelravex.vas.operations.OperationResult;
import eu.pelravex.vas.operations.PredicatedOperation;
import eu.pelravex.vas.order.history.list.model.OrdersListContent;
import eu.pelravex.vas.order.history.list.model.OrdersListMonths;
import eu.pelravex.vas.order.history.list.model.OrdersListMonthsResult;
import eu.pelravex.vas.order.history.list.model.OrdersListResult;

import java.util.Calendar;

public class OrdersListLoaderFactory {

	public static Requester<? extends OrdersListMonths, ? super Boolean> createMonthsLoader(
			LoaderProvider<NetworkQuery, OperationResult> loaderProvider, ContextInfoProvider dataObjectProvider) {
		OrdersListMonthsOperation operation = new OrdersListMonthsOperation(loaderProvider.getLoader(OrdersListMonthsResult.class),
				dataObjectProvider);
		// The same operation object is wrapped by FallbackOperation and also passed directly as
		// the second branch, with NullConverter and IdentityConverter as the converters.
		return new PredicatedOperation<>(new FallbackOperation<>(operation), NestedExtractor.getInstance(),
				NullConverter.getInstance(), operation, IdentityConverter.getInstance());
	}

	public static Requester<? extends OrdersListContent, ? super Calendar> createOrdersLoader(
			LoaderProvider<NetworkQuery, OperationResult> loaderProvider, PageSpec paginationSpec, ContextInfoProvider dataObjectProvider) {
		OrdersListPaginator paginator = new OrdersListPaginator(loaderProvider.getLoader(OrdersListResult.class), dataObjectProvider,
				paginationSpec);
		FallbackOperation fallback = new FallbackOperation<>(paginator);
		// paginationSpec goes to both the paginator and the outer NestedPagedOperation, so both
		// work from the same page settings.
		return new NestedPagedOperation<>(fallback, NestedExtractor.getInstance(), paginationSpec);
	}

}
