/*
 * Gives the view for one item and may reuse the given convert view.
 */
package eu.pelravex.vas.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory<T> {
  View getView(T data, View convertView, ViewGroup parent);
}
