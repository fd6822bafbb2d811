/*
 * Keeps the held action-bar menu and a pending flag in step. populateMenu records the menu and
 * adds cancel and save items, detachMenu and the cancel path clear it, and refreshMenu clears
 * pending and asks the activity to rebuild the menu when none is held. saveEnabled is stored
 * separately, so a value set before the menu exists is applied when populateMenu runs.
 */
package eu.pelravex.vas.user.profile;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.actionbarsherlock.view.MenuItem.OnMenuItemClickListener;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.ui.menu.MenuProvider;

/**
 * Handles cancel/save menu items in the action bar. When the cancel action is clicked {@link Callback#onCancel()} is called, unless a
 * save is pending. The save action calls {@link Callback#onSave()}.
 */
class SaveMenuController implements OnMenuItemClickListener, MenuProvider {

  private Callback callback;
  private MenuItem saveItem;
  /**
   * Remembered enable state, applied to saveItem on every populateMenu.
   */
  private boolean saveEnabled;
  private Menu menu;
  /**
   * Set by markPendingAndDetach while a menu is held; while true, a cancel click does not call
   * onCancel.
   */
  private boolean pending;

  SaveMenuController(Callback callback) {
    this.callback = callback;
  }

  final void onDestroyMenu() {
    // Cleared first, so hasMenu is already false when onCancel runs.
    menu = null;
    if (!pending)
      callback.onCancel();
  }

  public void detachMenu() {
    if (hasMenu()) {
      menu = null;
    }
  }

  public void refreshMenu(SherlockFragmentActivity baseActivity) {
    pending = false;
    // Invalidating only when no menu is held makes populateMenu run again and re-add the items.
    if (!hasMenu()) { // menu not populated yet
      baseActivity.supportInvalidateOptionsMenu();
    }
  }

  @Override
  public void populateMenu(Menu menu, MenuInflater inflater, StyleChildren styleChildren) {
    this.menu = menu;
    // Clearing first keeps repeated populate calls from adding cancel and save twice.
    menu.clear();
    menu
        .add(StringIds.cancel)
        .setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        .setOnMenuItemClickListener(new CancelMenuItemListener(this));
    saveItem = menu.add(StringIds.save);
    saveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    saveItem.setEnabled(saveEnabled);
    saveItem.setOnMenuItemClickListener(this);
  }

  public void setSaveEnabled(boolean saveEnabled) {
    this.saveEnabled = saveEnabled;
    // saveItem is null before the first populateMenu, so only the flag is stored then; it is not
    // cleared on detach, so a detached item still gets updated.
    if (saveItem != null) {
      saveItem.setEnabled(saveEnabled);
    }
  }

  public void markPendingAndDetach() {
    // pending is set only when a menu is held; with no menu it keeps its earlier value, and only
    // refreshMenu resets it.
    boolean hasMenu = hasMenu();
    if (hasMenu) {
      pending = true;
    }
    detachMenu();
  }

  public boolean hasMenu() {
    return menu != null;
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    callback.onSave();
    return true;
  }

  public interface Callback {
    void onSave();

    void onCancel();
  }
}
