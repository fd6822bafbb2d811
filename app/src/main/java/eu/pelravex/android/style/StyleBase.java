/*
 * A node in a tree of named styles that holds its factory, name and parent and creates child nodes
 * on demand. Each child is a CachedStyle that shares this node's factory and has this node as its
 * parent.
 */
package eu.pelravex.android.style;

import java.util.HashMap;
import java.util.Map;

public class StyleBase implements StyleChildren, NamedStyleNode {
    private NamedStyleNode parent;
    private String name;
    private Map<String, StyleNode> children = new HashMap<String, StyleNode>();
    private StyleFactory factory;

    public StyleBase(StyleFactory factory) {
        // A root node: it has no name and no parent.
        this(factory, null, null);
    }

    public StyleBase(StyleFactory factory, String name, NamedStyleNode parent) {
        this.factory = factory;
        this.name = name;
        this.parent = parent;
    }

    @Override
    public StyleNode child(String childName) {
        // Each child name maps to one node, created on first request and returned on later ones,
        // so repeated lookups of a name share that child's Styleable cache.
        StyleNode styleChild = children.get(childName);
        if (styleChild == null) {
            styleChild = new CachedStyle(factory, childName, this);
            children.put(childName, styleChild);
        }
        return styleChild;
    }

    @Override
    public NamedStyleNode getParent() {
        return parent;
    }

    protected StyleFactory getFactory() {
        return factory;
    }

    @Override
    public String getName() {
        return name;
    }
}
