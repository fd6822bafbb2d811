/*
 * Keeps the app contexts of a running app: one slot for the context with a null id and a map of
 * the others keyed by id. create builds a context from app info and the holder's windows without
 * storing it; add and register store contexts, and get fails with IllegalStateException for an id
 * contains does not report.
 */
package eu.pelravex.vas.app.context;

import eu.pelravex.vas.model.objects.EmbAppInfoWrapper;
import eu.pelravex.vas.windows.WindowsHolder;

import java.util.HashMap;
import java.util.Map;

public class AppContextManager {

	private WindowsHolder windowsHolder;

	private AppContext contexts;

	private Map<String, AppContext> defaultContext = new HashMap<String, AppContext>();

	public AppContextManager(WindowsHolder windowsHolder) {
		this.windowsHolder = windowsHolder;
	}

	private boolean isDefaultRequested(String contextId) {
		return contextId == null && contexts != null;
	}

	public AppContext create(EmbAppInfoWrapper value) {
		if (value == null) {
			throw new IllegalArgumentException("It is forbidden to initialize context with null data!");
		}
		return new AppContext(value, windowsHolder.getVasWindows());
	}

	public void register(AppContext context) {
		defaultContext.put(context.getContextId(), context);
	}

	public boolean contains(String contextId) {
		return isDefaultRequested(contextId) || defaultContext.containsKey(contextId);
	}

	public AppContext get(String contextId) {
		if (!contains(contextId)) {
			throw new IllegalStateException("Context manager was asked for not initialized context. "
					+ "This shouldn't happen. Asked context id: " + contextId);
		}
		return contextId == null ? contexts : defaultContext.get(contextId);
	}

	public void add(AppContext context) {
		if (context != null) {
			if (context.getContextId() == null) {
				// The first null-id context is kept and later ones are dropped.
				if (contexts == null) {
					contexts = context;
				}
			} else if (!defaultContext.containsKey(context.getContextId())) {
				register(context);
			}
		}
	}

}
