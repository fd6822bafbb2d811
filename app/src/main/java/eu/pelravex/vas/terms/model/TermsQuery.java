/*
 * A network query for terms. runQuery receives the TermsApi service and the TermsRequest body and
 * only forwards them to execute, returning its TermsResult. Parcel restore goes through the base
 * class's parcel constructor.
 */
package eu.pelravex.vas.terms.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

@SuppressWarnings("serial")
public class TermsQuery extends BaseNetworkQuery<TermsResult, TermsApi, TermsRequest> {

	public static final Parcelable.Creator<TermsQuery> CREATOR = new GenericParcelableCreator<>(TermsQuery.class);

	public TermsQuery(Parcel in) {
		super(in);
	}

	@Override
	protected TermsResult runQuery(TermsApi service, TermsRequest body) {
		return service.execute(body);
	}

}
