/*
 * Single-query result whose payload is a map of named values, from which the auth types can be
 * read. It is also Parcelable.
 */
package eu.pelravex.vas.access.register.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.model.objects.AuthTypes;

import java.util.Map;

public class RegisterResult extends SingleQueryResult<Map<String, Object>> {
	public static final Parcelable.Creator<RegisterResult> CREATOR = new GenericParcelableCreator<>(
			RegisterResult.class);

	public RegisterResult() {
	}

	public RegisterResult(Parcel source) {
		super(source);
	}

	/**
	 * Reads the AuthTypes entry of the result map and casts it; an absent key gives null, and a
	 * value of another type throws ClassCastException.
	 */
	public AuthTypes getAuthTypes() {
		return (AuthTypes) getResult().get("AuthTypes");
	}

}
