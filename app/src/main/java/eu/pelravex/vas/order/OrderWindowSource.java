/*
 * Supplies the window descriptor that the order flow is opened in.
 */
package eu.pelravex.vas.order;

import eu.pelravex.vas.windows.WindowDescriptor;

public interface OrderWindowSource {

  WindowDescriptor getWindow();

}
