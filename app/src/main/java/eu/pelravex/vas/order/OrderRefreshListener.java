/*
 * No-argument callback that order response wrappers are given as their refresh listener.
 */
package eu.pelravex.vas.order;

public interface OrderRefreshListener {
  void onRefresh();
}
