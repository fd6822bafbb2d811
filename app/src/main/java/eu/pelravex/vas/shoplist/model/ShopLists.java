/*
 * Collection of embedded-app shop lists, filled from the "ShopLists" data table and sized through
 * SizedCollection. Parceling writes the base DataObject state first and then the list as a typed
 * list. Reading must follow that same order.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.base.SizedCollection;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.ArrayList;
import java.util.List;

public class ShopLists extends DataObject implements SizedCollection {
	@DataTableField(type = EmbAppShopList.class, table = "ShopLists")
	private List<EmbAppShopList> shopLists = new ArrayList<EmbAppShopList>();

	public ShopLists() {
	}

	/**
	 * Returns the live list, so changes made by a caller change this object and its reported size.
	 */
	public List<EmbAppShopList> getShopLists() {
		return shopLists;
	}

	@Override
	public int getSize() {
		return shopLists.size();
	}

	@Override
	public boolean isEmpty() {
		return shopLists.isEmpty();
	}

	public static final Parcelable.Creator<ShopLists> CREATOR = new GenericParcelableCreator<>(ShopLists.class);

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(shopLists);
	}

	public ShopLists(Parcel source) {
		super(source);
		// Reads in the order writeToParcel wrote: base fields first, then the typed list rebuilt
		// with EmbAppShopList.CREATOR.
		shopLists = ParcelUtils.readList(source, EmbAppShopList.CREATOR);
	}
}
