/*
 * Resolves once, at construction, which window the order flow opens. The style type of the
 * "OrderWindow" style child is looked up among the given windows. ORDER_FULL is used when that
 * name is empty or the lookup returns null.
 */
package eu.pelravex.vas.order;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.style.StyleTypeStyle;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.WindowDescriptor;

import java.util.Collection;

public class OrderWindowProvider implements OrderWindowSource {

  private WindowDescriptor window;

  public OrderWindowProvider(StyleChildren styles, AppContext app, Collection<WindowDescriptor> windows) {
    String orderWindow = styles.child("OrderWindow").getStyleable(StyleTypeStyle.class).getStyleType();
    if (StringUtils.isNotEmpty(orderWindow)) {
      window = app.wrapWindows(orderWindow, windows);
    }
    if (window == null) {
      window = VasWindows.Activities.ORDER_FULL;
    }
  }

  @Override
  public WindowDescriptor getWindow() {
    return window;
  }

}
