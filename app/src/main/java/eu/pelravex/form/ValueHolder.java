/*
 * Adds setValue to ValueGetter, so the held value can be read and replaced.
 */
package eu.pelravex.form;

public interface ValueHolder<V> extends ValueGetter<V> {

	void setValue(V value);

}
