/*
 * Adds to the app id the window to open and whether that window becomes the root.
 */
package eu.pelravex.vas.windows;

import eu.pelravex.vas.actions.AppIdParam;

/**
 * Parameters of the SHOW_WINDOW action: the window name, and whether it opens as the root window.
 */
public interface ShowWindowParam extends AppIdParam {

	String getWindowName();

	boolean isAsRoot();
}
