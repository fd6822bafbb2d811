/*
 * Carries payment data for an order as a single Payment record from the Payment table, wrapped in
 * a DataObject so it is parcelled after the base data. Payment holds the chosen method and module
 * codes plus net and gross amounts for the payment itself, the total and the discounted total. Its
 * Parcel constructor and writeToParcel handle the nine fields in one fixed order, strings first,
 * then amounts as Serializable BigDecimal values.
 */
package eu.pelravex.vas.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.objects.DataObject;

import java.math.BigDecimal;

public class PaymentInfo extends DataObject
{
	public static final Parcelable.Creator<PaymentInfo> CREATOR = new GenericParcelableCreator<PaymentInfo>(PaymentInfo.class);

	@DataTableField(type = Payment.class, fieldType = FieldType.SINGLE, table = "Payment")
	private Payment payment;

	public PaymentInfo(Parcel in)
	{
		super(in);
		// The class loader of Payment lets the parcel rebuild the nested type; the field is null
		// when null was written.
		payment = in.readParcelable(Payment.class.getClassLoader());
	}

	public PaymentInfo()
	{
	}

	public Payment getPayment()
	{
		return payment;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeParcelable(payment, flags);
	}

	public static class Payment implements Parcelable
	{
		@Column(name = "MethodCode")
		private String methodCode;

		@Column(name = "MethodName")
		private String methodName;

		/**
		 * Kod modułu płatności
		 */
		@Column(name = "ModuleCode")
		private String moduleCode;

		@Column(name = "PaymentPriceGross")
		private BigDecimal paymentPriceGross;

		@Column(name = "PaymentPriceNet")
		private BigDecimal paymentPriceNet;

		@Column(name = "TotalPriceGross")
		private BigDecimal totalPriceGross;

		@Column(name = "TotalPriceNet")
		private BigDecimal totalPriceNet;

		@Column(name = "TotalPriceGrossDiscounted")
		private BigDecimal totalPriceGrossDiscounted;

		@Column(name = "TotalPriceNetDiscounted")
		private BigDecimal totalPriceNetDiscounted;

		/**
		 * The order here must mirror writeToParcel: method code, name, module code, then the
		 * payment, total and discounted amounts, each gross before net.
		 */
		public Payment(Parcel in)
		{
			methodCode = in.readString();
			methodName = in.readString();
			moduleCode = in.readString();
			paymentPriceGross = (BigDecimal) in.readSerializable();
			paymentPriceNet = (BigDecimal) in.readSerializable();
			totalPriceGross = (BigDecimal) in.readSerializable();
			totalPriceNet = (BigDecimal) in.readSerializable();
			totalPriceGrossDiscounted = (BigDecimal) in.readSerializable();
			totalPriceNetDiscounted = (BigDecimal) in.readSerializable();
		}

		public Payment()
		{
		}

		public String getMethodCode()
		{
			return methodCode;
		}

		public String getMethodName()
		{
			return methodName;
		}

		public BigDecimal getPaymentPriceGross()
		{
			return paymentPriceGross;
		}

		public BigDecimal getTotalPriceGross()
		{
			return totalPriceGross;
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		public BigDecimal getTotalPriceGrossDiscounted()
		{
			return totalPriceGrossDiscounted;
		}

		public String getModuleCode()
		{
			return moduleCode;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeString(methodCode);
			dest.writeString(methodName);
			dest.writeString(moduleCode);
			dest.writeSerializable(paymentPriceGross);
			dest.writeSerializable(paymentPriceNet);
			dest.writeSerializable(totalPriceGross);
			dest.writeSerializable(totalPriceNet);
			dest.writeSerializable(totalPriceGrossDiscounted);
			dest.writeSerializable(totalPriceNetDiscounted);
		}

		/**
		 * Its position after the methods does not matter, but it must stay a public static final
		 * field named CREATOR for Parcelable to find it.
		 */
		public static final Parcelable.Creator<Payment> CREATOR = new GenericParcelableCreator<Payment>(Payment.class);
	}
}
