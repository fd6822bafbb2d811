/*
 * Query result that carries a single Terms object through SingleQueryResult. It can be created
 * empty with the no-argument constructor, or restored from a Parcel through the parcel constructor
 * and its CREATOR.
 */
package eu.pelravex.vas.terms.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

@SuppressWarnings("serial")
public class TermsResult extends SingleQueryResult<Terms> {

	public static final Parcelable.Creator<TermsResult> CREATOR = new GenericParcelableCreator<>(TermsResult.class);

	public TermsResult() {
	}

	public TermsResult(Parcel in) {
		super(in);
	}
}
