/*
 * Wires a screen to its component's queries. create subscribes one MappingRegistry to statuses,
 * exceptions and cycles through OperationStatus converters. It then builds a ScreenLoaderFactory
 * over that registry and the component's operations, with a filter on auth codes and a handler for
 * the screen's progress and error views. The other overloads narrow this to an
 * ErrorContentFragment.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.event.Filter;
import eu.pelravex.android.event.MappingRegistry;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.EventRecord;
import eu.pelravex.operations.event.OperationCycle;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.fragments.content.ErrorContentFragment;
import eu.pelravex.vas.ui.Toggleable;

import java.util.HashSet;
import java.util.Set;

/**
 * Builds the query loaders of a screen. Each status, exception and cycle of the component's
 * queries becomes an OperationResultEvent: a started query shows the progress, an ended one the
 * content, and a failure (status code or exception) the screen's error view.
 */
public class OperationScreenFactory {

	/**
	 * 401 and 403 are not the screen's: they go on to the app's sign-in and HELLO handlers.
	 */
	private static final Filter<OperationResultEvent> NOT_AUTH_STATUS = new Filter<OperationResultEvent>() {
		@Override
		public boolean test(OperationResultEvent event) {
			// Events without a status code must give a code other than 401 and 403 to pass.
			return event.getCode() != 401 && event.getCode() != 403;
		}
	};

	public static ScreenLoaderFactory create(OperationsProvider component, BaseFragment fragment, Refreshable errorView, Toggleable progress) {
		MappingRegistry<EventRecord<NetworkQuery, OperationResultEvent>> events = new MappingRegistry<EventRecord<NetworkQuery, OperationResultEvent>>();
		OperationEventRegistry tasks = component.getTaskRunner();
		tasks.subscribeToStatuses(OperationStatus.integerMapper, events);
		tasks.subscribeToExceptions(OperationStatus.exceptionMapper, events);
		// All three channels map into OperationResultEvent, so one handler sees statuses,
		// exceptions and cycles alike.
		tasks.bindCycles(OperationStatus.cycleMapper, events);
		return new ScreenLoaderFactory(events, component.getOperations(), NOT_AUTH_STATUS,
				new ScreenEventHandler(errorView, progress));
	}

	public static ScreenLoaderFactory create(OperationsProvider component, BaseFragment fragment, ErrorContentFragment view) {
		// The same fragment serves as both the error view and the progress toggle.
		return create(component, fragment, view, view);
	}

	public static LoaderProvider<NetworkQuery, OperationResult> createLoaderProvider(OperationsProvider component, BaseFragment fragment,
			ErrorContentFragment view) {
		// The factory is returned itself, as the loader provider.
		return create(component, fragment, view);
	}

	/**
	 * A failed query ends too: its END leaves the error view in place.
	 */
	private static class ScreenEventHandler implements EventHandler<OperationResultEvent, NetworkQuery> {
		private final Refreshable errorView;
		private final Toggleable progress;
		/**
		 * Holds the handles whose queries failed since their last START.
		 */
		private final Set<LoadHandle> failed = new HashSet<LoadHandle>();

		ScreenEventHandler(Refreshable errorView, Toggleable progress) {
			this.errorView = errorView;
			this.progress = progress;
		}

		@Override
		public void handle(OperationResultEvent event, LoadHandle handle, NetworkQuery query) {
			OperationCycle cycle = event.getCycle();
			if (cycle == OperationCycle.START) {
				// A new START clears any earlier failure mark of the same handle.
				failed.remove(handle);
				progress.start();
			} else if (cycle == OperationCycle.END) {
				// Trace: START h starts progress; a 500 status with a null cycle marks h and
				// refreshes the error view; END h removes the mark and skips stop.
				if (!failed.remove(handle)) {
					progress.stop();
				}
			} else if (cycle == null && (event.getException() != null || event.getCode() > 0)) {
				failed.add(handle);
				errorView.refresh();
			}
		}
	}
}
