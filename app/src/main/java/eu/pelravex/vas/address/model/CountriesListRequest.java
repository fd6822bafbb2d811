/*
 * XML request, root element "rq", holding one query for the countries list. Unlike
 * AreasListRequest, it builds its own parameter map with a single "Prefix" entry.
 */
package eu.pelravex.vas.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class CountriesListRequest extends Request {

    public static final Parcelable.Creator<CountriesListRequest> CREATOR = new GenericParcelableCreator<>(CountriesListRequest.class);
    /**
     * Key under which the prefix is sent.
     */
    private static final String PREFIX = "Prefix";

    public CountriesListRequest(Parcel source) {
        super(source);
    }

    public CountriesListRequest(String prefix) {
        super(createCountriesListQuery(prefix));
    }

    public static GetDsQueryObject createCountriesListQuery(String prefix) {
        // The map has exactly one entry, Prefix mapped to the given value, and is paired with the
        // CountriesList source type.
        return new GetDsQueryObject(new MapBuilder().put(PREFIX, prefix).getMap(), VasDataSourceType.CountriesList);
    }
}
