/*
 * Read-only access to a value of type V through getValue.
 */
package eu.pelravex.form;

public interface ValueGetter<V> {

	V getValue();

}
