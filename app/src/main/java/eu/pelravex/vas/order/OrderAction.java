/*
 * No-argument step that order queries and response wrappers are given for success, warning or
 * failure.
 */
package eu.pelravex.vas.order;

public interface OrderAction {
  void execute();
}
