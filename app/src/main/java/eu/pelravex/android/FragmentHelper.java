/*
 * Finds the host a fragment expects: its parent fragment if that has the wanted type, else its
 * activity if that does; requireParent turns a miss into an IllegalStateException.
 */
package eu.pelravex.android;

import android.app.Activity;
import android.support.v4.app.Fragment;

public class FragmentHelper {
	public static <T> T findParent(Fragment fragment, Class<T> expectedClass) {
		T r = null;
		Fragment grandfather = fragment.getParentFragment();
		// isInstance is false for null, so a fragment without a parent falls through to the
		// activity.
		if (expectedClass.isInstance(grandfather)) {
			r = expectedClass.cast(grandfather);
		} else {
			Activity oldfather = fragment.getActivity();
			if (expectedClass.isInstance(oldfather)) {
				r = expectedClass.cast(oldfather);
			}
		}
		return r;
	}

	public static <T> T requireParent(Fragment fragment, Class<T> expectedClass) {
		T parent = findParent(fragment, expectedClass);
		if (parent != null) {
			return parent;
		} else {
			throw new IllegalStateException("Activity or parent Fragment of " + fragment.getClass().getName() + " must implement "
					+ expectedClass.getName());
		}
	}
}
