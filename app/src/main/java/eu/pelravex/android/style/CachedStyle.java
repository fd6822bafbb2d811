/*
 * A named style node that asks the shared factory for each Styleable class on first use and reuses
 * that object on later calls.
 */
package eu.pelravex.android.style;

import java.util.HashMap;
import java.util.Map;

public class CachedStyle extends StyleBase implements StyleNode {
    private Map<Class<? extends Styleable>, Styleable> cache = new HashMap<Class<? extends Styleable>, Styleable>();

    public CachedStyle(StyleFactory factory, String name, NamedStyleNode parent) {
        super(factory, name, parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Styleable> T getStyleable(Class<T> cls) {
        // The first request for a class creates the object with this node's name and parent. Later
        // requests for that class get the same cached instance.
        Styleable styleable = cache.get(cls);
        if (styleable == null) {
            styleable = getFactory().create(getName(), getParent(), cls);
            cache.put(cls, styleable);
        }
        return (T) styleable;
    }
}
