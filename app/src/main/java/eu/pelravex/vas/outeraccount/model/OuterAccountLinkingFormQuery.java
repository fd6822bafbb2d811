/*
 * Parcelable network query that fetches the linking form for a given step. The step string becomes
 * an OuterAccountLinkingFormRequest, and runQuery sends it through
 * OuterAccountService.loadLinkingForm. The result carries the terms and the dynamic form.
 */
package eu.pelravex.vas.outeraccount.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class OuterAccountLinkingFormQuery extends BaseNetworkQuery
        <OuterAccountLinkingFormResult, OuterAccountService, OuterAccountLinkingFormRequest> {

    public static final Parcelable.Creator<OuterAccountLinkingFormQuery> CREATOR = new GenericParcelableCreator<>(OuterAccountLinkingFormQuery.class);

    public OuterAccountLinkingFormQuery(Parcel in) {
        super(in);
    }

    /**
     * The step goes unchanged into the request's Step entry.
     */
    public OuterAccountLinkingFormQuery(String step) {
        super(OuterAccountService.class, new OuterAccountLinkingFormRequest(step));
    }

    @Override
    protected OuterAccountLinkingFormResult runQuery(OuterAccountService service, OuterAccountLinkingFormRequest request) {
        return service.loadLinkingForm(request);
    }
}
