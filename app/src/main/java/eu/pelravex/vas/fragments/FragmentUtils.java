/*
 * Static helpers for fragments: finding or adding a tagged fragment, finding an ancestor component
 * through the library's FragmentHelper.findParent, and checking the back stack and cancellability.
 */
package eu.pelravex.vas.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import eu.pelravex.android.FragmentHelper;

/**
 * Various tools for fragment handling
 *
 */
public class FragmentUtils {
	/**
	 * Returns the fragment under tag, creating it with the factory and adding it only if it is
	 * absent. commit only schedules the transaction, so a lookup made before it runs will not find
	 * the new fragment.
	 */
	public static <F extends android.support.v4.app.Fragment> F findOrAddFragment(FragmentManager fragmentManager, String tag, Factory<F> fFactory) {
		Fragment existingFrag = fragmentManager.findFragmentByTag(tag);

		if (existingFrag == null) {
			F temp = fFactory.create();
			fragmentManager.beginTransaction().add(temp, tag).commit();
			existingFrag = temp;
		}
		@SuppressWarnings("unchecked")
		F found = (F) existingFrag;

		return found;
	}

	public static <T> T findComponent(Fragment fragment, Class<T> type) {
		return FragmentHelper.findParent(fragment, type);
	}

	public static boolean hasBackStack(FragmentManager fragmentManager) {
		return fragmentManager.getBackStackEntryCount() > 0;
	}

	public static boolean canCancel(Cancellable cancelable) {
		return cancelable != null && cancelable.isCancellable();
	}

	public static void requireComponent(Fragment fragment, Class<?> type) {
		findComponent(fragment, type);
	}
}
