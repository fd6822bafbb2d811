/*
 * Sends a click on the delete action item to its owning handler, which shows the confirmation
 * dialog. Returning true marks the click as consumed.
 */
package eu.pelravex.vas.list.items.selection;

import com.actionbarsherlock.view.MenuItem;

class DeleteMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

  final RemoveSelectionModeHandler owner;

  DeleteMenuItemClickListener(RemoveSelectionModeHandler owner) {
    this.owner = owner;
  }

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    owner.onDelete();
    return true;
  }
}
