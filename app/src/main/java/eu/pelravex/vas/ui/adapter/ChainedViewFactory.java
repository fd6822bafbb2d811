/*
 * Holds an ordered list of view factories and, for each item, the index of the factory that
 * currently draws it. getView uses that index. createNextView moves the item one step on and tells
 * the PositionMapper before it stores the new index. Factories must be added before any view is
 * requested.
 */
package eu.pelravex.vas.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import eu.pelravex.vas.ui.listbinding.PositionMapper;

public class ChainedViewFactory<T extends Object> implements ChainableViewFactory<T> {
  private List<ViewFactory<T>> factories = new LinkedList<ViewFactory<T>>();
  private Map<T, Integer> positions = new HashMap<T, Integer>();
  private PositionMapper<T> observer;

  public ChainedViewFactory(PositionMapper<T> observer) {
    this.observer = observer;
  }

  /**
   * An unseen item is given index 0 and recorded here, so that createNextView later finds it.
   */
  private int getPosition(T data) {
    Integer position = positions.get(data);
    if (position == null) {
      positions.put(data, 0);
      position = 0;
    }
    return position;
  }

  @Override
  public View getView(T data, View convertView, ViewGroup parent) {
    return factories.get(getPosition(data)).getView(data, convertView, parent);
  }

  public void addFactory(ViewFactory<T> factory) {
    factories.add(factory);
  }

  public void decrementPosition(T data) {
    positions.put(data, positions.get(data) - 1);
  }


  @Override
  public View createNextView(T data, View previous, ViewGroup parent) {
    View view;
    // The item must already have been drawn by getView, or this lookup has no index to read. With
    // two factories and an item at 0, nextPosition is 1 and factory 1 draws it. At 1, nextPosition
    // 2 is not below 2, so a blank View comes back and the index stays the same.
    int nextPosition = positions.get(data) + 1;
    if (nextPosition >= factories.size()) {
      view = new View(parent.getContext());
    } else {
      view = factories.get(nextPosition).getView(data, previous, parent);
      if (observer != null) {
        observer.mapPositions(positions, this, nextPosition);
      }
      positions.put(data, nextPosition);
    }
    return view;
  }
}
