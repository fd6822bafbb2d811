/*
 * Value object holding a send-response code and a parameter map. Equality and hash use both
 * fields, and parcelling writes the code first and then the map, using the ParcelUtils bundle-map
 * helpers.
 */
package eu.pelravex.vas.sendresponse;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;

import java.util.Map;

/**
 * Simple value object for holding SendResponse call parameters
 */
public class SimpleSendResponseParam implements SendResponseParam
{

	public static final Creator<SimpleSendResponseParam> CREATOR = new GenericParcelableCreator<SimpleSendResponseParam>(
			SimpleSendResponseParam.class);

	private String code;
	private Map<String, Object> parameters;

	/**
	 * Reads in the same order that writeToParcel writes: the code first, then the map.
	 */
	public SimpleSendResponseParam(Parcel source)
	{
		code = source.readString();
		parameters = ParcelUtils.readBundleMap(source);
	}

	public SimpleSendResponseParam(String code, Map<String, Object> parameters)
	{
		this.code = code;
		this.parameters = parameters;
	}

	@Override
	public String getCode()
	{
		return code;
	}

	@Override
	public Map<String, Object> getParameters()
	{
		return parameters;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SimpleSendResponseParam that = (SimpleSendResponseParam) o;

		// A null field counts as equal only to null, so two params with null codes and equal maps
		// are equal.
		if (code != null ? !code.equals(that.code) : that.code != null) return false;
		return !(parameters != null ? !parameters.equals(that.parameters) : that.parameters != null);

	}

	@Override
	public int hashCode()
	{
		// Consistent with equals: both fields null gives 0, and with only a code set the result is
		// 31 times the code's hash.
		int result = code != null ? code.hashCode() : 0;
		result = 31 * result + (parameters != null ? parameters.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// This order must stay in step with the Parcel constructor.
		dest.writeString(code);
		ParcelUtils.writeBundleMap(parameters, dest);
	}
}
