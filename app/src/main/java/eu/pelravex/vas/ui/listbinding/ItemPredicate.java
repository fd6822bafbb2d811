/*
 * Yes/no test on a single list value, such as whether an item may be dismissed.
 */
package eu.pelravex.vas.ui.listbinding;

public interface ItemPredicate<T> {
    boolean test(T value);
}
