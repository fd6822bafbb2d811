/*
 * The kinds of dialog event; DialogEventAdapter has a case for each one except CANCELLED.
 */
package eu.pelravex.android.dialog;

public enum EventType {
  BUTTON_CLICKED,
  CANCELLED,
  ITEM_SELECTED,
  CUSTOM
}
