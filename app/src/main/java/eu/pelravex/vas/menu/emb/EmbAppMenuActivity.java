/*
 * Menu activity for embedded apps. It shows its content in a TileMenuFragment and adds a merchant
 * item to the options menu through a listener built from this activity's window caller.
 */
package eu.pelravex.vas.menu.emb;

import android.os.Bundle;

import com.actionbarsherlock.view.Menu;

import eu.pelravex.vas.about.MerchantMenuItemListener;
import eu.pelravex.vas.menu.BaseMenuFragment;
import eu.pelravex.vas.menu.MenuBaseActivity;

/**
 * Activity displaying embedded apps menu.
 */
public class EmbAppMenuActivity extends MenuBaseActivity {

    private MerchantMenuItemListener aboutController;

    @Override
    protected BaseMenuFragment createFragment(Bundle savedInstanceState) {
        // Returns a new TileMenuFragment on every call.
        return new TileMenuFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built only after super.onCreate has returned, and given both the window caller and this
        // activity.
        aboutController = new MerchantMenuItemListener(getWindowCaller(), this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Skips the merchant item while aboutController is still null, that is, before onCreate
        // has assigned it.
        if (aboutController != null) {
            aboutController.addMenuItem(menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

}
