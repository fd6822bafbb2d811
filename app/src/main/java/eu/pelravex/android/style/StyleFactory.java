/*
 * Builds a Styleable of the given class for a name within a node.
 */
package eu.pelravex.android.style;

public interface StyleFactory {
  public <T extends Styleable> T create(String styleableName, NamedStyleNode node, Class<T> styleableClass);
}
