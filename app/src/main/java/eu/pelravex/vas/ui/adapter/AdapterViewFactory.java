/*
 * Adapts a BaseAdapter to ViewFactory: the Indexer turns each item into an index, and the adapter
 * draws the row at that index.
 */
package eu.pelravex.vas.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import eu.pelravex.vas.utils.collection.Indexer;

public class AdapterViewFactory<T extends Object> implements ViewFactory<T> {
  private BaseAdapter adapter;
  private Indexer<T> indexer;

  public AdapterViewFactory(BaseAdapter adapter, Indexer<T> indexer) {
    this.adapter = adapter;
    this.indexer = indexer;
  }

  @Override
  public View getView(T data, View view, ViewGroup parent) {
    return adapter.getView(indexer.indexOf(data), view, parent);
  }
}
