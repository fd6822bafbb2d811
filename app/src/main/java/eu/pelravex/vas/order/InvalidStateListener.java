/*
 * Callback for showing the dialog that reports an order in an invalid state.
 */
package eu.pelravex.vas.order;

public interface InvalidStateListener {
  void showInvalidStateDialog();
}
