/*
 * Extends the base list info with two lists that are filled from the FilteringTabs and
 * CategoriesTree data tables through their field annotations. Both lists are carried across a
 * Parcel after the superclass fields.
 */
package eu.pelravex.vas.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.AbsItemsListInfo;

import java.util.List;

/**
 * List metadata carrying the filtering tabs and the category tree.
 */
public class ProductsListInfo extends AbsItemsListInfo {
	/**
	 * These table names are used by the DataTableField annotations below; they are protected so
	 * subclasses can refer to them.
	 */
	protected static final String FILTERING_TABS = "FilteringTabs";
	protected static final String CATEGORIES_TREE = "CategoriesTree";

	public static final Parcelable.Creator<ProductsListInfo> CREATOR = new GenericParcelableCreator<ProductsListInfo>(ProductsListInfo.class);

	@DataTableField(type = FilteringTab.class, table = FILTERING_TABS)
	private List<FilteringTab> filteringTabs = null;
	@DataTableField(type = CategoryTreeElement.class, table = CATEGORIES_TREE)
	private List<CategoryTreeElement> treeEntries = null;

	public ProductsListInfo() {
		super();
	}

	public ProductsListInfo(Parcel in) {
		super(in);
		// Read order mirrors writeToParcel: filtering tabs, then tree entries, after the
		// superclass fields.
		filteringTabs = ParcelUtils.readList(in, FilteringTab.CREATOR);
		treeEntries = ParcelUtils.readList(in, CategoryTreeElement.CREATOR);
	}

	/**
	 * Returns the stored list itself. It is null when the object was built with the no-argument
	 * constructor and no table has filled it.
	 */
	public List<FilteringTab> getFilteringTabs() {
		return filteringTabs;
	}

	public List<CategoryTreeElement> getTreeEntries() {
		return treeEntries;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(filteringTabs);
		dest.writeTypedList(treeEntries);
	}
}
