/*
 * Makes the view that follows a given previous view for an item.
 */
package eu.pelravex.vas.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface NextViewFactory<T extends Object> {
  View createNextView(T data, View previous, ViewGroup parent);
}
