/*
 * Result of the countries query: one CountriesList together with a String parameter, the type that
 * CountriesListQuery returns as its prefix.
 */
package eu.pelravex.vas.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.ParametrizedSingleQueryResult;

public class CountriesListResult extends ParametrizedSingleQueryResult<CountriesList, String> {

    public static final Parcelable.Creator<CountriesListResult> CREATOR = new GenericParcelableCreator<>(
            CountriesListResult.class);

    public  CountriesListResult() {}

    public CountriesListResult(Parcel source) {
        super(source);
    }
}
