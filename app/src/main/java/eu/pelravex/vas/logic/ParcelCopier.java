/*
 * Copier that produces copies by delegating to ParcelUtils.deepCopy.
 */
package eu.pelravex.vas.logic;

import eu.pelravex.android.utils.parcel.ParcelUtils;

public class ParcelCopier<T> implements Copier<T> {
	@Override
	public T copy(T original) {
		return ParcelUtils.deepCopy(original);
	}
}
