/*
 * Handles a finished removal by passing the item to the consumer first, then to the optional
 * further removal listener. The consumer must be set; a null listener is skipped.
 */
package eu.pelravex.vas.ui.adapter;

import eu.pelravex.vas.list.items.selection.ItemConsumer;
import eu.pelravex.vas.ui.adapter.AnimatedViewFactory.ItemRemovedListener;

public class ItemRemovedNotifier<T> implements ItemRemovedListener<T> {

  private ItemConsumer<? super T> consumer;
  private ItemRemovedListener<? super T> listener;

  public ItemRemovedNotifier(ItemRemovedListener<? super T> listener, ItemConsumer<? super T> consumer) {
    this.listener = listener;
    this.consumer = consumer;
  }

  @Override
  public void onItemRemoved(T data) {
    consumer.accept(data);
    if (listener != null) {
      listener.onItemRemoved(data);
    }
  }
}
