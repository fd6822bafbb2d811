/*
 * Per-category list settings (sort mode, filter params and category id). They are kept as a
 * Parcelable, and configure writes them into server query parameters.
 */
package eu.pelravex.vas.items.list;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.filters.FilterParams;
import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

/**
 * Information aggregator for the category choice and sort choice for one category
 * 
 */
public class ItemsListParams implements Parcelable, Configurer {

    private long sortModeId;
    private FilterParams filterParams;
    /**
     * Null means no category, which is sent as a null CategoryID.
     */
    private Long categoryId = null;

    public ItemsListParams() {
        filterParams = new FilterParams();
    }

    // parceling part

    @SuppressWarnings("unchecked")
    public static final Creator<ItemsListParams> CREATOR = new GenericParcelableCreator<ItemsListParams>(ItemsListParams.class);

    public ItemsListParams(Parcel in) {
        // The read order must match writeToParcel: the sort mode long, then the FilterParams
        // parcelable, then the nullable category through readValue.
        sortModeId = in.readLong();
        filterParams = in.readParcelable(FilterParams.class.getClassLoader());
        categoryId = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(sortModeId);
        dest.writeParcelable(filterParams, 0);
        // writeValue keeps a null category null after unparceling, which writeLong could not do.
        dest.writeValue(categoryId);
    }

    public long getSortModeId() {
        return sortModeId;
    }

    public void setSortModeId(long sortModeId) {
        this.sortModeId = sortModeId;
    }

    @Override
    public void configure(Parameters query) {
        // A null query is ignored. For sortModeId 5 and no category, SortModeID is 5 and
        // CategoryID is null, and then the filter params are added.
        if (query != null) {
            // a zero sort mode is sent as no value
            query.addParameter("SortModeID", sortModeId != 0 ? sortModeId : null);
            addCategoryParameter(query);
        }
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void addCategoryParameter(Parameters query) {
        // Also used on its own for the non-paginated list info query, so that query carries the
        // category and filters but no sort mode.
        query.addParameter("CategoryID", getCategoryId());
        filterParams.configure(query);
    }

    public FilterParams getFilterParams() {
        return filterParams;
    }

}
