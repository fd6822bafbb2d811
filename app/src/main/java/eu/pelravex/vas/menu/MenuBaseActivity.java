/*
 * Hosts one menu fragment and swaps in new ones when SHOW_MENU action results arrive. The first
 * fragment is added in configureTransaction from the intent's MENU_ID extra. Later fragments come
 * from showMenu through replaceFragment, under the same tag. Each back stack change recomputes up
 * navigation, then invalidates the options menu and clears the title so the new fragment can set
 * its own.
 */
package eu.pelravex.vas.menu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.ActionTypeHandler;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;

public abstract class MenuBaseActivity extends HomeAsUpEnabledActivity implements FragmentManager.OnBackStackChangedListener {

    private void refreshMenu() {
        invalidateOptionsMenu();
        setTitle("");
    }

	private Fragment createMenuFragment(String menuId) {
		Bundle arguments = new Bundle(1);
		// A null menu id is stored as an empty string, so the fragment's getString lookup gets a
		// non-null id.
		arguments.putString("MENU_ID", StringUtils.nullToEmpty(menuId));
        BaseMenuFragment fragment = createFragment(arguments);
        // Arguments are attached here, after the subclass creates the fragment, so subclasses do
        // not need to set them.
        fragment.setArguments(arguments);
        return fragment;
	}

    final void showMenu(String menuId) {
        replaceFragment(createMenuFragment(menuId), "dynamic_menu_fragment");
    }

    @Override
    protected void configureTransaction(FragmentTransaction transaction) {
        Fragment fragment = createMenuFragment(this.getIntent().getStringExtra("MENU_ID"));
        transaction.add(getFragmentContainerId(), fragment, "dynamic_menu_fragment");
    }

    protected abstract BaseMenuFragment createFragment(Bundle fragmentArguments);

    protected void updateUpNavigation() {
        // Up navigation is enabled only when the back stack has entries; the root menu, with a
        // count of 0, shows no up button.
        boolean hasBackStack = hasBackStack();
        getSupportActionBar().setDisplayHomeAsUpEnabled(hasBackStack);
        getSupportActionBar().setHomeButtonEnabled(hasBackStack);
    }

    protected boolean hasBackStack() {
        return getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    @Override
    public void onBackStackChanged() {
        updateUpNavigation();
        refreshMenu();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportFragmentManager().addOnBackStackChangedListener(this);

        // Sets the initial up state once; after that, the listener registered above keeps it in
        // sync.
        updateUpNavigation();

        // Sends SHOW_MENU action results from the controller to ShowMenuActionHandler, which calls
        // showMenu.
        getController().getActionResults().subscribe(new ActionTypeHandler(ActionType.SHOW_MENU), new ShowMenuActionHandler(this));
    }
}
