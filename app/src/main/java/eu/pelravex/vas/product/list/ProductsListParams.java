/*
 * Parcelable list parameters for one product category, plus an optional filtering tab id that
 * configure writes into request parameters as FilteringTabID. The category id is kept for callers
 * but is not added to the request parameters here.
 */
package eu.pelravex.vas.product.list;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.items.list.ItemsListParams;
import eu.pelravex.vas.parameters.Parameters;

public class ProductsListParams extends ItemsListParams {

    public static final Parcelable.Creator<ProductsListParams> CREATOR = new GenericParcelableCreator<ProductsListParams>(
            ProductsListParams.class);
    /**
     * Stays null until a tab is chosen; configure still passes that null as FilteringTabID.
     */
    private Long filteringTabId = null;
    private Long categoryId;

    public ProductsListParams(Parcel in) {
        super(in);
        // Fields are read after the base class data, in the same order writeToParcel writes them.
        // Changing one order without the other corrupts restored objects.
        filteringTabId = (Long) in.readSerializable();
        categoryId = (Long) in.readSerializable();
    }

    public ProductsListParams(Long categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void configure(Parameters params) {
        // A null Parameters is ignored entirely, base class configuration included.
        if (params != null) {
            super.configure(params);
            params.addParameter("FilteringTabID", filteringTabId);
        }
    }

    public void setFilteringTabId(Long filteringTabId) {
        this.filteringTabId = filteringTabId;
    }

    public Long getFilteringTabId() {
        return filteringTabId;
    }

    public Long getListCategoryId() {
        return categoryId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Serializable writes let null Long values survive the round trip.
        parcel.writeSerializable(filteringTabId);
        parcel.writeSerializable(categoryId);
    }
}
