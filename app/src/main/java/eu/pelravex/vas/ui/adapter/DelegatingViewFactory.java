/*
 * Draws an item through a SubstituteItem. The ViewRecycler receives this object as its ViewBinder,
 * so createView and the two tag methods decide between reusing the offered view and building a new
 * one. The substitute then fills the view, and the optional bound listener is told about the item.
 */
package eu.pelravex.vas.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.ui.listbinding.ViewRecycler;
import eu.pelravex.vas.ui.listbinding.ViewRecycler.ViewBinder;

public class DelegatingViewFactory<T extends Object> implements ViewFactory<T>, ViewBinder<T> {

  private ViewRecycler recycler = new ViewRecycler();

  public interface ItemBoundListener<T> {
    void onItemBound(T item);
  }

  private ItemBoundListener<T> listener;
  private SubstituteItem<T> substituteView;

  public DelegatingViewFactory(ItemBoundListener<T> listener,
                               SubstituteItem<T> substituteView) {
    this.listener = listener;
    this.substituteView = substituteView;
  }

  @Override
  public View createView(T item, Context context) {
    return substituteView.createView(context);
  }


  @Override
  public View getView(T data, View view, ViewGroup parent) {
    View recycledView = recycler.recycleView(data, view, this, parent.getContext());
    substituteView.accept(recycledView, data);
    if (listener != null) {
      listener.onItemBound(data);
    }

    return recycledView;
  }

  @Override
  public Object getViewTag(T item, View recycledView) {
    // The runtime class is used as the tag, so views built by any instance of the same class pass
    // the check below.
    return this.getClass();
  }

  @Override
  public boolean isViewTagValid(Object tag, T item) {
    return (tag instanceof Class<?>) && tag.equals(this.getClass());
  }
}
