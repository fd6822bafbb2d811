package eu.pelravex.vas.ui.listbinding;

import android.content.Context;
import android.view.View;

/**
 * Class for recycling views to be used from adapters
 */
public class ViewRecycler {
    /**
     * Reuses the given view if its tag is valid for the element. Otherwise a new view is created and tagged.
     */
    public <T> View recycleView(T element, View convertView, ViewBinder<T> binder, Context context) {
        // A null convertView, or one whose tag the binder rejects for this element, is not reused.
        boolean isViewtagValid = convertView != null && binder.isViewTagValid(convertView.getTag(), element);

        View view = isViewtagValid ? convertView : binder.createView(element, context);

        // Only freshly created views are tagged, so a reused view keeps the tag that made it
        // valid.
        if (!isViewtagValid) {
            view.setTag(binder.getViewTag(element, view));
        }

        return view;
    }

    /**
     * Makes connection between an item and a views that represents it
     */
    public static interface ViewBinder<T> {
        /**
         * Returns a tag for the view
         */
        public Object getViewTag(T element, View view);

        /**
         * Creates a view for this element
         */
        public View createView(T element, Context context);

        /**
         * Checks if the view is valid to represent this element
         */
        public boolean isViewTagValid(Object tag, T element);
    }
}
