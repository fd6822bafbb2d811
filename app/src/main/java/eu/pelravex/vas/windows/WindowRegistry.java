/*
 * Rebuilds the window list on every getWindows call, as the base activity windows followed by
 * getExtraWindows. The VasWindows from createVasWindows is cached after the first request.
 */
package eu.pelravex.vas.windows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Holds the windows of a build: the base activity windows plus the build's extra ones, and the
 * VasWindows made from them, created once.
 */
public abstract class WindowRegistry implements WindowsHolder {

	private VasWindows vasWindows;

	protected abstract Collection<? extends WindowDescriptor> getExtraWindows();

	protected abstract VasWindows createVasWindows();

	protected List<WindowDescriptor> collectWindows() {
		List<WindowDescriptor> windows = new ArrayList<WindowDescriptor>(Arrays.asList(VasWindows.Activities.values()));
		windows.addAll(getExtraWindows());
		return windows;
	}

	@Override
	public List<WindowDescriptor> getWindows() {
		return collectWindows();
	}

	@Override
	public VasWindows getVasWindows() {
		// Created on the first call, after which the same instance is returned. If
		// createVasWindows returns null, it is called again on the next request.
		if (vasWindows == null) {
			vasWindows = createVasWindows();
		}
		return vasWindows;
	}
}
