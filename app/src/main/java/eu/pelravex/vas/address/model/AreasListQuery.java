/*
 * Asks for the areas list through AddressListService.queryAreasList. The constructor turns
 * AreasListParams into the request, takes the cache time from VasDataSourceType.AreasList, and
 * hands the params' prefix on as the value returned with the result.
 */
package eu.pelravex.vas.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.address.AreasListParams;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.ReturnedParamQuery;

/**
 * This query returns a list of areas.
 *
 * <br>
 * It returns its prefix param as outgoing parameter.
 *
 */
public class AreasListQuery extends ReturnedParamQuery<AreasListResult, AddressListService, AreasListRequest, String> {

    public static final Parcelable.Creator<AreasListQuery> CREATOR = new GenericParcelableCreator<>(AreasListQuery.class);

    protected AreasListQuery(Parcel source) {
        super(source);
    }

    /**
     * The prefix travels twice: inside the request built from params, and separately as the
     * returned parameter.
     */
    public AreasListQuery(AreasListParams params) {
        super(AddressListService.class, AreasListRequest.create(params), VasDataSourceType.AreasList.getCacheTime(), params.getPrefix());
    }

    /**
     * Called with the service and request stored by the superclass.
     */
    @Override
    protected AreasListResult fetch(AddressListService service, AreasListRequest request) {
        return service.queryAreasList(request);
    }

}
