/*
 * Callback that receives the item whose row control was clicked.
 */
package eu.pelravex.vas.ui.adapter;

public interface ItemClickListener<T> {
  void onItemClick(T data);
}
