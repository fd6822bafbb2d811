/*
 * Joins drawing an item's view with drawing the next view in a chain.
 */
package eu.pelravex.vas.ui.adapter;

public interface ChainableViewFactory<T extends Object> extends ViewFactory<T>,
    NextViewFactory<T> {
}
