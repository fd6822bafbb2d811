/*
 * Joins Named and ValueHolder into one type with a readable and writable value.
 */
package eu.pelravex.form;

import eu.pelravex.android.style.Named;

public interface StyledValueField<T> extends Named, ValueHolder<T> {
}
