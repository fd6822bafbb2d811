/*
 * Contract for objects that turn style presenters into a value of type T.
 */
package eu.pelravex.android.style;

import eu.pelravex.config.PresenterLookup;

public interface Builder<T> {
    T resolve(PresenterLookup<StyleSource> presenters);
}
