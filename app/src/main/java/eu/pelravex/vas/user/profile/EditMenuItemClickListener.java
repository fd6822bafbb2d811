/*
 * Menu click handler that moves its fragment into EDIT through applyMode and returns true so the
 * click counts as handled.
 */
package eu.pelravex.vas.user.profile;

import com.actionbarsherlock.view.MenuItem;

class EditMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final BaseMultiModeFragment fragment;

    EditMenuItemClickListener(BaseMultiModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        this.fragment.applyMode(ViewMode.EDIT);
        return true;
    }
}
