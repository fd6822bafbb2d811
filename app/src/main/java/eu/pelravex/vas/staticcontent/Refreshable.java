/*
 * Single-method contract for objects that expose a no-argument refresh action.
 */
package eu.pelravex.vas.staticcontent;

public interface Refreshable {
    public void refresh();
}
