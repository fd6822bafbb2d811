/*
 * Event for a chosen item, typed ITEM_SELECTED, carrying the item as an Object and no Bundle
 * arguments.
 */
package eu.pelravex.android.dialog;

public class ItemSelectedEvent extends DialogEvent {
  private Object item;

  public ItemSelectedEvent(Object item) {
    super(EventType.ITEM_SELECTED);
    this.item = item;
  }

  public Object getItem() {
    return item;
  }
}
