/*
 * Network query that sends an AuthTypeDictionaryRequest through the Retrofit AuthTypeDictionaryApi
 * and yields an AuthTypeDictionaryResult; it can also be rebuilt from a Parcel via CREATOR.
 */
package eu.pelravex.vas.access.dictionary;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

/**
 * Zapytanie sieciowe pobierające słownik AuthType'a.
 *
 */
public class AuthTypeDictionaryQuery extends BaseNetworkQuery<AuthTypeDictionaryResult, AuthTypeDictionaryApi, AuthTypeDictionaryRequest> {

	public static final Parcelable.Creator<AuthTypeDictionaryQuery> CREATOR = new GenericParcelableCreator<AuthTypeDictionaryQuery>(AuthTypeDictionaryQuery.class);
	
	/**
	 * 
	 * @param in Parcel
	 */
	public AuthTypeDictionaryQuery(Parcel in){
		super(in);
	}

	/**
	 * 
	 * @param authId żądanie pobrania słownika
	 */
	public AuthTypeDictionaryQuery(AuthTypeDictionaryRequest authId) {
		// Hands the API interface type and the request to the base query.
		super(AuthTypeDictionaryApi.class, authId);
	}

	@Override
	protected AuthTypeDictionaryResult runQuery(AuthTypeDictionaryApi api, AuthTypeDictionaryRequest query) {
		// A single POST to the service root; the response body becomes the result.
		return api.fetch(query);
	}
}
