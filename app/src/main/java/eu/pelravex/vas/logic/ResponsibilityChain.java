/*
 * Holds handlers in the order they were added and returns the first whose matchResponsibility
 * accepts the data, or the fallback field when none matches.
 */
package eu.pelravex.vas.logic;

import java.util.ArrayList;
import java.util.List;

public class ResponsibilityChain<E extends ResponsibilityChain.Responsibility<? super C>, C> {
	private List<E> handlers = new ArrayList<E>();
	private E fallback;

	public void addHandler(E handler) {
		handlers.add(handler);
	}

	public E findHandler(C data) {
		for (E handler : handlers) {
			if (handler.matchResponsibility(data)) {
				return handler;
			}
		}
		return fallback;
	}

	public interface Responsibility<C> {
		boolean matchResponsibility(C data);
	}
}
