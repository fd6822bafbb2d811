package eu.pelravex.vas.access.dictionary;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

/**
 * Żądanie pobrania słownika AuthType'a.
 *
 */
@Root(name = "rq")
public class AuthTypeDictionaryRequest extends Request {

	public static final Parcelable.Creator<AuthTypeDictionaryRequest> CREATOR = new GenericParcelableCreator<AuthTypeDictionaryRequest>(AuthTypeDictionaryRequest.class);

	/**
	 * 
	 * @param in Parcel
	 */
	public AuthTypeDictionaryRequest(Parcel in) {
		// Adds no parceled state of its own; everything is restored by Request.
		super(in);
	}
	
	/**
	 * Żądanie pobrania słownika z podanymi parametrami
	 * @param params parametry żądania słownika
	 */
	public AuthTypeDictionaryRequest(AuthTypeDictionaryParams params) {
		// Wraps the params in a data-source query of type AuthTypeDictionary; the serialized root
		// element is "rq".
		super(getGetDsQueryWithParams(params, VasDataSourceType.AuthTypeDictionary));
	}
}
