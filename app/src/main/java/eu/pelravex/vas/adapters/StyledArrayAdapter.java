/*
 * Array adapter that inflates, styles and binds its own row views for both the closed view and the
 * drop-down list. A row view is reused only when its id equals the requested position. New rows
 * get the item style once, at inflation, while closed views also get the view style on every call.
 * Subclasses supply binding and both styling steps, and the adapter can be iterated over its
 * current items.
 */
package eu.pelravex.vas.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.collection.IndexedIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StyledArrayAdapter<T> extends AddAllArrayAdapter<T> implements ChoiceSpinnerAdapter, Iterable<T> {

    private final int layoutResId;
    /**
     * Not final because setDropDownViewResource replaces it; getDropDownView inflates from this
     * value with its own inflater.
     */
    private int dropDownResId;
    private boolean dropDownEnabled = false;
    private LayoutInflater inflater;

    private StyleChildren viewStyle;
    /**
     * Stays null until onStyleReady, and rows inflated before then are never item-styled, since
     * styling happens only at inflation.
     */
    private StyleChildren itemStyle;

    public StyledArrayAdapter(Context context, int layoutId, StyleChildren viewStyle) {
        this(context, layoutId, new ArrayList<T>(), viewStyle);
    }

    protected StyledArrayAdapter(Context context, int layoutId, List<T> content, StyleChildren viewStyle) {
        this(context, layoutId, layoutId, emptyIfNull(content), viewStyle);
    }

    protected StyledArrayAdapter(Context context, int layoutId, int dropDownId, List<T> content, StyleChildren viewStyle) {
        super(context, layoutId, emptyIfNull(content));
        this.layoutResId = layoutId;
        this.viewStyle = viewStyle;
        inflater = LayoutInflater.from(context);
        this.dropDownResId = dropDownId;
    }

    /** Reuses the given view when it was already inflated for this position, otherwise inflates a new one, and binds it to the item now there. */
    private View getOrInflateView(int position, View v, int layout, ViewGroup parent) {
        // Views are tagged with their position as id, so a recycled view is kept only for the same
        // position; e.g. a view inflated for position 3 that is offered for position 5 is replaced
        // by a fresh one with id 5.
        if (!hasId(v, position)) {
            v = inflater.inflate(layout, parent, false);
            v.setId(position);
            if (itemStyle != null) {
                styleItem(v, itemStyle);
            }
        }
        // Binding runs on every call, whether the view was reused or not, so the view always shows
        // the item now at that position.
        bindView(position, getItem(position), v);
        return v;
    }

    private static <T> List<T> emptyIfNull(List<T> content) {
        if (content == null) {
            return new ArrayList<T>();
        }
        return content;
    }

    private boolean hasId(View v, int position) {
        return v != null && v.getId() == position;
    }

    protected abstract void bindView(int position, T item, View v);

    protected abstract void styleView(View v, StyleChildren viewStyle);

    public void setViewStyle(StyleNode viewStyle) {
        this.viewStyle = viewStyle;
    }

    @Override
    public void onStyleReady(StyleChildren viewStyle) {
        itemStyle = viewStyle;
    }

    public void setDropDownEnabled(boolean isDropDown) {
        dropDownEnabled = isDropDown;
    }

    protected abstract void styleItem(View view, StyleChildren itemStyle);

    protected boolean isDropDownEnabled() {
        return dropDownEnabled;
    }

    @Override
    public View getDropDownView(int position, View v, ViewGroup parent) {
        return getOrInflateView(position, v, dropDownResId, parent);
    }

    @Override
    public View getView(int pos, View v, ViewGroup parent) {
        // With drop-down mode on, the closed view uses the drop-down layout and skips the view
        // style and the background reset.
        if (isDropDownEnabled()) {
            v = getDropDownView(pos, v, parent);
        } else {
            v = getOrInflateView(pos, v, layoutResId, parent);
            if (viewStyle != null) {
                styleView(v, viewStyle);
            }
            // Colour 0 is fully transparent, which clears any background the layout set.
            v.setBackgroundColor(0);
        }
        return v;
    }

    private class ItemIterator extends IndexedIterator<T> {

        @Override
        protected int size() {
            return StyledArrayAdapter.this.getCount();
        }

        @Override
        protected T getItem(int i) {
            return StyledArrayAdapter.this.getItem(i);
        }

        @Override
        protected void removeItem(T item) {
            StyledArrayAdapter.this.remove(item);
        }
    }

    @Override
    public Iterator<T> iterator() {
        return new ItemIterator();
    }

    @Override
    public void setDropDownViewResource(int resource) {
        // Kept in sync because this adapter inflates drop-down rows itself rather than leaving
        // that to the superclass.
        dropDownResId = resource;
        super.setDropDownViewResource(resource);
    }
}
