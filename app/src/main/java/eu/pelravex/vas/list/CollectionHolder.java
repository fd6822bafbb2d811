/*
 * Keeps the latest collection and forwards each new one to a consumer. As a SelfTransformer, it
 * gives that collection back through transform.
 */
package eu.pelravex.vas.list;

import eu.pelravex.vas.ui.Consumer;
import eu.pelravex.vas.ui.SelfTransformer;

import java.util.Collection;

public abstract class CollectionHolder<T> implements SelfTransformer {
    private Consumer<? super Collection<T>> consumer;
    private Collection<T> collection;

    protected CollectionHolder(Consumer<? super Collection<T>> consumer) {
        this.consumer = consumer;
    }

    public Collection<T> getCollection() {
        return collection;
    }

    @Override
    public void accept(Object value) {
        // The value is cast unchecked, so its element types are not checked here.
        setCollection((Collection<T>)value);
    }

    public void setCollection(Collection<T> collection) {
        this.collection = collection;
        consumer.accept(collection);
    }

    @Override
    public Object transform() {
        // Returns null until a collection has been set.
        return getCollection();
    }
}
