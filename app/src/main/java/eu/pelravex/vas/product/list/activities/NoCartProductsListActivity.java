package eu.pelravex.vas.product.list.activities;

import android.view.View;

import com.actionbarsherlock.app.SherlockFragment;

import eu.pelravex.vas.product.list.screen.PlainProductsListFragment;

/**
 * Base class for list of the products w/o the cart. <br/>
 * <br/>
 * Creates plain products list fragment ({@link PlainProductsListFragment}).
 */
public abstract class NoCartProductsListActivity extends AbsProductsListActivity
{

	/**
	 * Noop.
	 */
	@Override
	protected View createHeaderView()
	{
		// The location status bar then receives a null header.
		return null;
	}

	/**
	 *  Creates plain products list.
	 */
	@Override
	protected SherlockFragment createListFragment()
	{
		// Casting null to Long selects the Long-typed parameter of newInstance.
		return PlainProductsListFragment.newInstance((Long) null);
	}
}
