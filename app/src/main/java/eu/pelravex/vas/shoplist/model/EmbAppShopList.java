/*
 * Shop-list item that adds a description and an app id, mapped from the "Description" and
 * "EmbAppID" columns, to the id and name inherited from ItemWithIdName. It always reports itself
 * selected. equals and hashCode extend the base id-and-name comparison with both strings. The
 * Parcel constructor reads the fields in the same order writeToParcel writes them.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.objects.ItemWithIdName;

public class EmbAppShopList extends ItemWithIdName implements ShopListsItem {

	public static final Parcelable.Creator<EmbAppShopList> CREATOR = new GenericParcelableCreator<EmbAppShopList>(EmbAppShopList.class);
	@Column(name = "Description")
	private String description;
	@Column(name = "EmbAppID")
	private String appId;

	public String getDescription() {
		return description;
	}

	@Override
	public boolean isSelected() {
		// Always true, whereas ShopListEmbApps.App always reports false.
		return true;
	}

	public EmbAppShopList() {}

	/**
	 * Must mirror writeToParcel: base fields first, then description, then appId.
	 */
	public EmbAppShopList(Parcel parcel) {
		super(parcel);
		description = parcel.readString();
		appId = parcel.readString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// The exact class must match, so a subclass instance never equals this class.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		EmbAppShopList that = (EmbAppShopList) o;

		if (!isIdAndNameEqual(that)) {
			return false;
		}
		// Null-safe comparison: two null app ids count as equal.
		if (appId != null ? !appId.equals(that.appId) : that.appId != null) {
			return false;
		}
		if (description != null ? !description.equals(that.description) : that.description != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		int result = computeHashCode();
		// A null string contributes 0. The same fields as equals are used, so equal objects get
		// equal hashes.
		result = 31 * result + (description != null ? description.hashCode() : 0);
		result = 31 * result + (appId != null ? appId.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(description);
		out.writeString(appId);
	}
}
