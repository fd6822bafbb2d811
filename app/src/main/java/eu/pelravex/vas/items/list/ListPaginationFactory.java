package eu.pelravex.vas.items.list;

import eu.pelravex.android.IdentityConverter;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.list.pagination.CurrentPageProvider;
import eu.pelravex.vas.list.pagination.NestedPagedOperation;
import eu.pelravex.vas.list.pagination.PageRequest;
import eu.pelravex.vas.list.pagination.PageSpec;

/** Factory Class to construct paginated {@link Requester}s */
public class ListPaginationFactory {
	/**
	 * Factory method to construct paginated {@link Requester}s. It wraps the operation in an {@link UnavailableFilterOperation}. The
	 * {@link FilterUnavailableListener} will be used to communicate the unavailable states of those operations
	 */
	public static <T extends UnavailableCheckable & CurrentPageProvider, P> Requester<T, P> createPaginatedOperation(FilterUnavailableListener listener,
			Requester<? extends T, ? super PageRequest<T, P>> operation, PageSpec pageSpec) {
		// The unavailable check wraps the inner operation, so it sees each page result before
		// NestedPagedOperation does.
		UnavailableFilterOperation<T, PageRequest<T, P>> unavailableFilterOperation = new UnavailableFilterOperation<>(listener, operation);
		// The identity converter keeps the result type T for the paged operation.
		return new NestedPagedOperation<>(unavailableFilterOperation, IdentityConverter.getInstance(), pageSpec);
	}
}
