/*
 * Bundles context, lifecycle, dialog hosting and window starting into one screen contract that
 * adds no members.
 */
package eu.pelravex.vas.base;

import eu.pelravex.vas.ui.dialog.select.DialogHost;
import eu.pelravex.vas.windows.launch.WindowStarterProvider;

public interface BaseScreen extends ContextHolder, LifecycleProvider, DialogHost, WindowStarterProvider {

}
