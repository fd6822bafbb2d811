/*
 * Gives access to the app's window descriptors, both as a plain list and as a VasWindows object.
 */
package eu.pelravex.vas.windows;

import java.util.List;

public interface WindowsHolder {

	List<WindowDescriptor> getWindows();

	VasWindows getVasWindows();
}
