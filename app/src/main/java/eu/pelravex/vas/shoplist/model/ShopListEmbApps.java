/*
 * Apps from the "Apps" data table. Each App carries a string properties map parsed from the
 * "Properties" column. isSearchCode and isSearchText read "SEARCH_CODE" and "SEARCH_TEXT" through
 * XmlDataType.BOOL and give false whenever the conversion yields null. Every App reports itself
 * unselected and returns id 0. Both classes parcel their fields in the same order their Parcel
 * constructors read them.
 */
package eu.pelravex.vas.shoplist.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.XmlDataType;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.AbsEmbApp;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.List;
import java.util.Map;

public class ShopListEmbApps extends DataObject {

	public static final Parcelable.Creator<ShopListEmbApps> CREATOR = new GenericParcelableCreator<ShopListEmbApps>(ShopListEmbApps.class);
	@DataTableField(type = App.class, table = "Apps")
	private List<App> apps;

	public List<App> getApps() {
		return apps;
	}

	public ShopListEmbApps() {}

	public ShopListEmbApps(Parcel parcel) {
		super(parcel);
		apps = ParcelUtils.readList(parcel, App.CREATOR);
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeTypedList(apps);
	}

	public static class App extends AbsEmbApp implements ShopListsItem {

		public static final Parcelable.Creator<App> CREATOR = new GenericParcelableCreator<App>(App.class);
		@Column(name = "Properties")
		private Map<String, String> properties;

		public App() {}

		private boolean getBooleanProperty(String propName) {
			// Needs properties to be non-null. The converted value is cast to Boolean.
			final Boolean result = (Boolean) XmlDataType.BOOL.getValue(properties.get(propName));
			// A null result, such as from an absent key, becomes false instead of failing on
			// unboxing.
			return result != null && result;
		}

		@Override
		public boolean isSelected() {
			// Always false, unlike EmbAppShopList which is always selected.
			return false;
		}

		public Map<String, String> getProperties() {
			return properties;
		}

		public boolean isSearchCode() {
			return getBooleanProperty("SEARCH_CODE");
		}

		public boolean isSearchText() {
			return getBooleanProperty("SEARCH_TEXT");
		}

		public App(Parcel parcel) {
			super(parcel);
			// The properties map is parceled as a bundle map, matching writeBundleMap in
			// writeToParcel.
			properties = ParcelUtils.readBundleMap(parcel);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			ParcelUtils.writeBundleMap(properties, out);
		}

		@Override
		public long getId() {
			// Every App returns id 0, so ids never tell two apps apart.
			return 0;
		}

	}
}
