/*
 * Looks up a named child style node below this one.
 */
package eu.pelravex.android.style;

public interface StyleChildren {
  StyleNode child(String nodeName);
}
