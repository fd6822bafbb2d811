/*
 * Typed result wrapper carrying one AuthTypeDictionary; it adds no fields, so its parceled state
 * is whatever SingleQueryResult writes, and both constructors only delegate to the base.
 */
package eu.pelravex.vas.access.dictionary;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

/**
 * Odpowiedź z webservice zawierająca słownik AuthType'a.
 * 
 * 
 */
public class AuthTypeDictionaryResult extends SingleQueryResult<AuthTypeDictionary> {

	public static final Parcelable.Creator<AuthTypeDictionaryResult> CREATOR = new GenericParcelableCreator<AuthTypeDictionaryResult>(AuthTypeDictionaryResult.class);
	
	protected AuthTypeDictionaryResult() {
		super();
	}
	
	/**
	 * 
	 * @param in Parcel
	 */
	protected AuthTypeDictionaryResult(Parcel in) {
		super(in);
	}
}
