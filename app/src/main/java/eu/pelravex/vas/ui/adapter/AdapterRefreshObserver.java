/*
 * Tracks one factory slot of a ChainedViewFactory and reacts when an item is promoted into that
 * slot. Every item already in the slot moves one slot further on, and the adapter is asked to
 * redraw on the main thread. Nothing is posted when no item is moved.
 */
package eu.pelravex.vas.ui.adapter;

import android.widget.BaseAdapter;

import java.util.Map;

import eu.pelravex.vas.async.UiThreadExecutor;
import eu.pelravex.vas.ui.listbinding.PositionMapper;

public class AdapterRefreshObserver<T extends Object> implements PositionMapper<T> {
  private int position;
  BaseAdapter adapter;

  public AdapterRefreshObserver(int position, BaseAdapter adapter) {
    this.position = position;
    this.adapter = adapter;
  }

  @Override
  public void mapPositions(Map<T, Integer> data, ChainedViewFactory<T> factory, int nextPosition) {
    // createNextView calls this before it stores the promoted item's new index, so only the
    // earlier occupants move. For example, with position 1, items at 1 go to 2.
    if (nextPosition == position) {
      boolean needNotify = false;
      for (Map.Entry<T, Integer> entry : data.entrySet()) {
        if (entry.getValue().equals(nextPosition)) {
          entry.setValue(nextPosition + 1);
          needNotify = true;
        }
      }
      if (needNotify) {
        UiThreadExecutor.postOnMainThread(new AdapterNotifyTask(this));
      }
    }
  }
}
