/*
 * A ListResponse whose data objects are keyed by VasDataSourceType, with typed access to payment
 * info and terms. copyPaymentInfoAndTerms copies those two entries from another result into this
 * one.
 */
package eu.pelravex.vas.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.ListResponse;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.terms.model.Terms;

public class SimpleOrderResult extends ListResponse
{
	public static final Parcelable.Creator<SimpleOrderResult> CREATOR = new GenericParcelableCreator<SimpleOrderResult>(SimpleOrderResult.class);

	public SimpleOrderResult(Parcel in)
	{
		super(in);
	}

	public SimpleOrderResult()
	{
	}

	public void copyPaymentInfoAndTerms(SimpleOrderResult simpleOrderResult)
	{
		putDataObject(simpleOrderResult.getPaymentInfo(), VasDataSourceType.PaymentInfo);
		putDataObject(simpleOrderResult.getTerms(), VasDataSourceType.Terms);
	}

	public PaymentInfo getPaymentInfo()
	{
		// The cast fails with ClassCastException if something other than PaymentInfo was stored
		// under this key.
		return (PaymentInfo) getDataObject(VasDataSourceType.PaymentInfo);
	}

	public Terms getTerms()
	{
		return (Terms) getDataObject(VasDataSourceType.Terms);
	}
}
