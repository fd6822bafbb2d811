/*
 * Builds loaders for a result type that run through a component's operations and report
 * operation-cycle events to a listener. Each method wraps the type's plain loader in an
 * EventAwareLoader paired with an event source. It then wraps that in a QueryRunner whose
 * ActiveCycleFilter decides which events reach the handler.
 */
package eu.pelravex.vas.base.components;

import eu.pelravex.android.event.Source;
import eu.pelravex.operations.EventAwareLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.event.CycleProvider;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.EventRecord;
import eu.pelravex.operations.event.QueryRunner;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.operations.ActiveCycleFilter;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationResult;

public class NetworkQueries {

	public static <T extends OperationResult> Loader<NetworkQuery, T> createQuery(BaseComponent component, Class<T> resultType,
			EventHandler<? super CycleProvider, ? super NetworkQuery> listener) {
		// The event source is the component's own operations cycle stream, so only BaseComponent
		// works with this overload.
		EventAwareLoader<NetworkQuery, T, CycleProvider> aware = new EventAwareLoader<NetworkQuery, T, CycleProvider>(component.getOperations().getLoader(resultType),
				component.getOperationsEvents());
		return new QueryRunner<NetworkQuery, T, CycleProvider>(aware, new ActiveCycleFilter<CycleProvider>(),
				listener);
	}

	public static <T extends OperationResult> Loader<NetworkQuery, T> createQuery(OperationsProvider component,
			Source<? extends EventRecord<? extends NetworkQuery, ? extends CycleProvider>> source, Class<T> resultType,
			EventHandler<? super CycleProvider, ? super NetworkQuery> listener) {
		// The caller chooses the event source, so any OperationsProvider works with this overload.
		EventAwareLoader<NetworkQuery, T, CycleProvider> aware = new EventAwareLoader<NetworkQuery, T, CycleProvider>(component.getOperations().getLoader(resultType), source);
		return new QueryRunner<NetworkQuery, T, CycleProvider>(aware, new ActiveCycleFilter<CycleProvider>(), listener);
	}
}
