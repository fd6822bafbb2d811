/*
 * Contract for a fragment-hosting window, combining activity launching, context access, naming and
 * refresh with state initialization and flushing of pending fragment transactions.
 */
package eu.pelravex.vas.base.components;

import android.os.Bundle;

import eu.pelravex.android.activityresult.ActivityLauncher;
import eu.pelravex.vas.base.ContextHolder;
import eu.pelravex.vas.windows.NamedWindow;
import eu.pelravex.vas.windows.Refreshable;

public interface FragmentHost extends ActivityLauncher, ContextHolder, NamedWindow, Refreshable {

	void initState(Bundle savedInstanceState);

	void commitPendingFragments();

}
