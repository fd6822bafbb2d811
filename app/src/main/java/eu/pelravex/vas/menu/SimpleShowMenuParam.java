/*
 * Parcelable SHOW_MENU parameter that holds an app id, through AppIdHolder, and a menu id. The
 * Parcel constructor reads the superclass fields first and then the menu id, the same order
 * writeToParcel writes them, so the two must change together. equals and hashCode combine the
 * superclass result with the menu id, and two null menu ids count as equal.
 */
package eu.pelravex.vas.menu;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.actions.AppIdHolder;

public class SimpleShowMenuParam extends AppIdHolder implements ShowMenuParam {

	public static final Parcelable.Creator<SimpleShowMenuParam> CREATOR = new GenericParcelableCreator<SimpleShowMenuParam>(SimpleShowMenuParam.class);
	private String menuId;

	public SimpleShowMenuParam(Parcel source) {
		super(source);
		menuId = source.readString();
	}

	public SimpleShowMenuParam(String appId, String menuId) {
		super(appId);
		this.menuId = menuId;
	}

	@Override
	public String getMenuId() {
		return menuId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Compares exact classes, so an instance of a subclass never equals an instance of this
		// class.
		if (o == null || getClass() != o.getClass())
			return false;
		if (!super.equals(o))
			return false;

		SimpleShowMenuParam that = (SimpleShowMenuParam) o;

		if (menuId != null ? !menuId.equals(that.menuId) : that.menuId != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (menuId != null ? menuId.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(menuId);
	}
}
