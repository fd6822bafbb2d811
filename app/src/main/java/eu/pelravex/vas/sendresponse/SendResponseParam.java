package eu.pelravex.vas.sendresponse;

import android.os.Parcelable;

import java.util.Map;

/**
 * Input of SendResponseOperation; it is Parcelable so it can travel in a Parcel.
 */
public interface SendResponseParam extends Parcelable
{

	/**
	 * @return response code sent in SendResponse
	 */
	String getCode();

	/**
	 * @return response parameters sent in SendResponse
     */
	Map<String, Object> getParameters();
}
