package eu.pelravex.vas.items.list;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.Converter;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.BaseSerializableQuery;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

/**
 * Container for the list restcall
 * 
 */
@Root(name = "rq")
public class ItemsListRequest extends Request {

    // parceling part
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<ItemsListRequest> CREATOR = new GenericParcelableCreator<ItemsListRequest>(ItemsListRequest.class);

    public ItemsListRequest(Parcel in) {
        super(in);
    }

    protected ItemsListRequest(BaseSerializableQuery... queries) {
        super(queries);
    }

    /**
     * 
     * Type safe query creation: a paginated query for the items and a non-paginated query for the list info.
     * 
     * @param <T>
     *            the type of the created request
     */
    protected static <T> T create(ItemsListParams params, PageSpec pagination, VasDataSourceType dsType, VasDataSourceType infoType,
            Converter<BaseSerializableQuery[], T> requestCreator) {
        // The page request carries the page size and number, e.g. size 20 and page 3.
        GetDsQueryObject paginated = new GetDsQueryObject(dsType, pagination.getPageSize(), pagination.getPageNumber());
        // Only the paginated query gets the sort mode; both queries get category and filter
        // params.
        params.configure(paginated);
        GetDsQueryObject nonpaginated = new GetDsQueryObject(infoType);
        params.addCategoryParameter(nonpaginated);

        // The info query comes first in the array, followed by the paginated items query.
        return requestCreator.convert(new BaseSerializableQuery[] { nonpaginated, paginated });
    }

}
