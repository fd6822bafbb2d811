/*
 * Holds the payment methods available for an order, filled from the PaymentMethods table.
 * Parcelling writes the superclass state and then the method list, and the Parcel constructor
 * reads them back in the same order.
 */
package eu.pelravex.vas.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.List;

public class AvailablePaymentMethods extends DataObject {
    public static final Parcelable.Creator<AvailablePaymentMethods> CREATOR = new GenericParcelableCreator<AvailablePaymentMethods>(AvailablePaymentMethods.class);
    @DataTableField(type = PaymentMethod.class, table = "PaymentMethods")
    private List<PaymentMethod> paymentMethods;

    public AvailablePaymentMethods() {
    }

    public AvailablePaymentMethods(Parcel source) {
        super(source);
        paymentMethods = ParcelUtils.readList(source, PaymentMethod.CREATOR);
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(paymentMethods);
    }

    /**
     * Adds no state to OrderMethod. It gives payment methods their own type and Parcel creator,
     * and its Parcel constructor defers fully to OrderMethod.
     */
    public static class PaymentMethod extends OrderMethod {
        public static final Parcelable.Creator<PaymentMethod> CREATOR = new GenericParcelableCreator<PaymentMethod>(PaymentMethod.class);

        public PaymentMethod() {
        }

        public PaymentMethod(Parcel source) {
            super(source);
        }

    }
}
