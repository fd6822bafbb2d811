/*
 * Forwards a cancel-item click to SaveMenuController.onDestroyMenu, which drops the menu and
 * cancels unless a save is pending, and consumes the click.
 */
package eu.pelravex.vas.user.profile;

import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.MenuItem.OnMenuItemClickListener;

class CancelMenuItemListener implements OnMenuItemClickListener {
  final SaveMenuController owner;

  CancelMenuItemListener(SaveMenuController owner) {
    this.owner = owner;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    owner.onDestroyMenu();
    return true;
  }
}
