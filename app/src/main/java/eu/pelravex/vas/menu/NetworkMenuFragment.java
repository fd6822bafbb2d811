/*
 * Loads the menu through a network query loader taken from the fragment helper in onCreate, and
 * displays each MenuResult passed to accept. queryMenu picks which request's handle to return,
 * based on whether the first value is already present and matches the orientation; reload then
 * runs that handle.
 */
package eu.pelravex.vas.menu;

import android.os.Bundle;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.vas.menu.model.MenuQuery;
import eu.pelravex.vas.menu.model.MenuRequest;
import eu.pelravex.vas.menu.model.MenuResult;
import eu.pelravex.vas.operations.NetworkQuery;

/**
 * @depend - - - MenuResult
 * @composed 1 - 1 Loader
 */
public abstract class NetworkMenuFragment extends BaseMenuFragment implements Consumer {

	/**
	 * Egzekutor zapytań obsługujący menu.
	 */
	private Loader<NetworkQuery, MenuResult> queryExecutor;

	/**
	 * Both requests pass this fragment as the consumer, so results arrive through accept.
	 */
	private LoadHandle<MenuResult> loadMenu(String menuId, boolean canUseCache) {
		return queryExecutor.load(new MenuQuery(MenuRequest.create(menuId, canUseCache)), this);
	}

	/**
	 * Handles menu result - updates view.
	 */
	public void onMenuResult(MenuResult result) {
		displayMenu(result.getResult());
	}

	@Override
	protected LoadHandle<MenuResult> queryMenu(String menuId) {
		// Example: in portrait the first request allows the cache. If it has no value yet, or the
		// value is not for the same orientation, a second request is made with the cache
		// disallowed. In landscape the flags are reversed: the first request disallows the cache
		// and the fallback allows it.
		LoadHandle<MenuResult> futureResult = loadMenu(menuId, !isLandscape());
		MenuResult result = futureResult.getValue();
		if (result != null && result.getResult().getInfo().isSameOrientation()) {
			return futureResult;
		}

		return loadMenu(menuId, isLandscape());
	}

	@Override
	public void accept(Object data) {
		// The data must be a MenuResult, or the cast throws.
		onMenuResult((MenuResult) data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be set before queryMenu runs; onStart, which triggers reload, comes after onCreate.
		queryExecutor = getFragmentHelper().queryFor(MenuResult.class);
	}

}
