/*
 * Network query that sends a SetOrderPaymentMethodRequest through SetOrderPaymentMethodApi and
 * yields a SimpleOrderResult. The Parcel constructor and CREATOR let it be rebuilt from a Parcel.
 */
package eu.pelravex.vas.order.payment.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;
import eu.pelravex.vas.order.model.SimpleOrderResult;

public class SetOrderPaymentMethodQuery extends BaseNetworkQuery<SimpleOrderResult, SetOrderPaymentMethodApi, SetOrderPaymentMethodRequest> {
    /**
     * Parcelable needs a static CREATOR field, and this one is bound to this class.
     */
    public static final Parcelable.Creator<SetOrderPaymentMethodQuery> CREATOR = new GenericParcelableCreator<SetOrderPaymentMethodQuery>(SetOrderPaymentMethodQuery.class);

    public SetOrderPaymentMethodQuery(Parcel source) {
        super(source);
    }

    public SetOrderPaymentMethodQuery(SetOrderPaymentMethodRequest request) {
        super(SetOrderPaymentMethodApi.class, request);
    }

    @Override
    protected SimpleOrderResult runQuery(SetOrderPaymentMethodApi api, SetOrderPaymentMethodRequest request) {
        return api.setPaymentMethod(request);
    }
}
