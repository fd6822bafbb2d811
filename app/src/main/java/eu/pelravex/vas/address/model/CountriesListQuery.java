/*
 * Asks for the countries list through AddressListService.queryCountriesList. The cache time comes
 * from VasDataSourceType.CountriesList, and the prefix is both sent in the request and handed back
 * as the returned parameter.
 */
package eu.pelravex.vas.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.ReturnedParamQuery;

/**
 * This query returns a list of countries.
 *
 * <br>
 * It returns its prefix param as outgoing parameter.
 *
 */
public class CountriesListQuery extends ReturnedParamQuery<CountriesListResult, AddressListService, CountriesListRequest, String> {

    public static final Parcelable.Creator<CountriesListQuery> CREATOR = new GenericParcelableCreator<>(CountriesListQuery.class);

    protected CountriesListQuery(Parcel source) {
        super(source);
    }

    /**
     * A single prefix builds the request and also becomes the returned parameter, so results can
     * be matched to the prefix that produced them.
     */
    public CountriesListQuery(String prefix) {
        super(AddressListService.class, new CountriesListRequest(prefix), VasDataSourceType.CountriesList.getCacheTime(), prefix);
    }

    /**
     * Called with the service and request stored by the superclass.
     */
    @Override
    protected CountriesListResult fetch(AddressListService service, CountriesListRequest request) {
        return service.queryCountriesList(request);
    }

}
