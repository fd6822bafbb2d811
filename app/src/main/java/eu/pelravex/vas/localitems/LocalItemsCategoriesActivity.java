/*
 * Hosts the category menu fragment and handles its two actions. Picking a category opens the local
 * items screen for it through a CategoryIntentManipulator, and the add loyalty action swaps in
 * AddLoyaltyCardFragment. The MENU_ID extra from the starting intent is copied into the fragment's
 * arguments.
 */
package eu.pelravex.vas.localitems;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.localitems.loyalty.AddLoyaltyCardFragment;
import eu.pelravex.vas.menu.BaseMenuFragment;
import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.windows.VasWindows;

public class LocalItemsCategoriesActivity extends HomeAsUpEnabledActivity implements LocalItemsCategoriesFragment.LoyaltyCardAction, CategoryListener
{
	@Override
	public void addLoyaltyCard()
	{
		replaceFragment(new AddLoyaltyCardFragment(), "AddLoyaltyCard$FragmentTag");
	}

	@Override
	protected void configureTransaction(FragmentTransaction ft)
	{
		super.configureTransaction(ft);
		Bundle args = new Bundle();
		args.putString("MENU_ID", getIntent().getStringExtra("MENU_ID"));

		BaseMenuFragment fragment = new LocalItemsCategoriesFragment();
		fragment.setArguments(args);
		// The fragment finds this activity as its CategoryListener and LoyaltyCardAction
		// component, which it requires in onActivityCreated.
		ft.add(getFragmentContainerId(), fragment, "LocalItemsCategoriesActivity$CategoriesMenuFragment");
	}

	@Override
	public void onCategoryChanged(LocalItems.Category category)
	{
		getWindowCaller().builderWithAction(VasWindows.Activities.LOCAL_ITEMS, new CategoryIntentManipulator(category)).prepare().chooseDefault().call();
	}
}
