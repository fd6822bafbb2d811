/*
 * Parcelable, named item that exposes an id and whether it is selected.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcelable;

import eu.pelravex.android.style.Named;

public interface ShopListsItem extends Parcelable, Named {

	long getId();

	boolean isSelected();
}
