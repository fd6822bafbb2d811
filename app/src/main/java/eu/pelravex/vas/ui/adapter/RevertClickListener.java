/*
 * Passes a click on the revert button to the owning view's click listener, with the bound item; it
 * does nothing when no listener is set.
 */
package eu.pelravex.vas.ui.adapter;

import android.view.View;

class RevertClickListener implements View.OnClickListener {
  final DeletedItemView owner;
  final Object item;

  RevertClickListener(DeletedItemView owner, Object item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    if (owner.clickListener != null) {
      owner.clickListener.onItemClick(item);
    }
  }
}
