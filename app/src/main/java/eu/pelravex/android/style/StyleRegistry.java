/*
 * Creates Styleables by class from registered factories, giving each factory the values found
 * under a dotted name built from the node chain. Without a provider, every factory gets a null
 * lookup.
 */
package eu.pelravex.android.style;

import java.util.HashMap;
import java.util.Map;

public class StyleRegistry implements StyleFactory {
  private Map<Class<? extends Styleable>, StyleableFactory<?>> creators = new HashMap<Class<? extends Styleable>, StyleableFactory<?>>();
  private StyleSourceProvider provider;

  public StyleRegistry(StyleSourceProvider provider) {
    this.provider = provider;
  }

  private <T extends Styleable> T createStyleable(ValueLookup styleSource, Class<T> styleableClass) {
    // Factories are matched on the exact requested class, not on its supertypes; an unregistered
    // class throws IllegalStateException.
    StyleableFactory<?> factory = creators.get(styleableClass);
    if (factory == null) {
      throw new IllegalStateException("No creator registered for class: " + styleableClass.getName());
    }
    @SuppressWarnings("unchecked")
    T result = (T)factory.create(styleSource);
    return result;
  }

  private String qualifiedName(String styleableName, NamedStyleNode node) {
    StringBuilder sb = new StringBuilder(styleableName);
    // Prepends parent names until a node or its name is null; for example, "title" in node "row",
    // under "list", under an unnamed root, gives "list.row.title".
    while (node != null && node.getName() != null) {
      sb.insert(0, node.getName() + ".");
      node = node.getParent();
    }
    return sb.toString();
  }

  @Override
  public <T extends Styleable> T create(String styleableName, NamedStyleNode node, Class<T> styleableClass) {
    ValueLookup source = null;
    if (provider != null) {
      String qualifiedName = qualifiedName(styleableName, node);
      source = provider.lookupSource(qualifiedName);
    }
    return createStyleable(source, styleableClass);
  }

  public <T extends Styleable> void register(Class<T> styleClass, StyleableFactory<? extends T> creator) {
    creators.put(styleClass, creator);
  }
}
