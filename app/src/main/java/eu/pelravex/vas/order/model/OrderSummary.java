/*
 * Holds an order summary made of one Order header, a list of Product entries and optional
 * DiscountInfo, filled from the Order, Entries and DiscountInfo tables. Parcelling writes the base
 * data, the header, the entries as a typed list and the discount info in that order, and the
 * Parcel constructor reads them back in the same order. Amounts are kept as BigDecimal and written
 * as Serializable; a Product turns gross amounts into Money only when a caller supplies the
 * currency.
 */
package eu.pelravex.vas.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.logic.money.DecimalMoney;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.FieldType;
import eu.pelravex.vas.model.objects.DataObject;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

public class OrderSummary extends DataObject
{
	public static final Parcelable.Creator<OrderSummary> CREATOR = new GenericParcelableCreator<OrderSummary>(OrderSummary.class);

	@DataTableField(type = Order.class, fieldType = FieldType.SINGLE, table = "Order")
	private Order order;
	@DataTableField(type = Product.class, table = "Entries")
	private List<Product> products;
	@DataTableField(type = DiscountInfo.class, fieldType = FieldType.SINGLE, table = "DiscountInfo")
	private DiscountInfo discountInfo;

	public OrderSummary(Parcel in)
	{
		super(in);
		order = in.readParcelable(Order.class.getClassLoader());
		// A fresh list is needed because readTypedList fills an existing list; after parcel
		// reading products is never null, while the no-argument constructor leaves it null until
		// it is filled.
		products = new LinkedList<Product>();
		in.readTypedList(products, Product.CREATOR);
		discountInfo = in.readParcelable(DiscountInfo.class.getClassLoader());
	}

	public OrderSummary()
	{
	}

	public DiscountInfo getDiscountInfo()
	{
		return discountInfo;
	}

	public Order getOrder()
	{
		return order;
	}

	public List<Product> getProducts()
	{
		return products;
	}

	public boolean hasDiscountInfo()
	{
		// True only when discount data was supplied; callers should check this before using
		// getDiscountInfo.
		if (discountInfo != null)
		{
			return true;
		}
		return false;
	}

	public static class Order implements Parcelable
	{
		public static final Parcelable.Creator<Order> CREATOR = new GenericParcelableCreator<Order>(Order.class);

		@Column(name = "ID")
		private long id;
		@Column(name = "MerchantName")
		private String merchantName;
		// 0: billing address not requested, 2: billing address mandatory
		@Column(name = "ReqBillingAddress")
		private int reqBillingAddress;

		@Column(name = "ProductsPriceNet")
		private BigDecimal productsPriceNet;

		@Column(name = "ProductsPriceGross")
		private BigDecimal productsPriceGross;


		/**
		 * Fields are read in exactly the order writeToParcel writes them: id, merchant name,
		 * billing flag, then net and gross price.
		 */
		public Order(Parcel in)
		{
			this.id = in.readLong();
			this.merchantName = in.readString();
			this.reqBillingAddress = in.readInt();
			this.productsPriceNet = (BigDecimal) in.readSerializable();
			this.productsPriceGross = (BigDecimal) in.readSerializable();
		}

		public Order()
		{
		}

		public long getId()
		{
			return id;
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		public boolean isBillingAddressRequested()
		{
			// Any non-zero value counts as requested, so a value of 1 means requested but not
			// mandatory, while 2 makes both checks true.
			return reqBillingAddress != 0;
		}

		public boolean isBillingAddressMandatory()
		{
			return reqBillingAddress == 2;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeLong(this.id);
			dest.writeString(this.merchantName);
			dest.writeInt(this.reqBillingAddress);
			dest.writeSerializable(this.productsPriceNet);
			dest.writeSerializable(this.productsPriceGross);
		}

		public BigDecimal getProductsPriceGross()
		{
			return productsPriceGross;
		}
	}


	public static class Product implements Parcelable
	{

		public static final Parcelable.Creator<Product> CREATOR = new GenericParcelableCreator<Product>(Product.class);

		@Column(name = "ID")
		private long id;

		@Column(name = "ProductName")
		private String name;

		@Column(name = "Quantity")
		private BigDecimal quantity;
		@Column(name = "UnitName")
		private String unitName;
		@Column(name = "PriceNet")
		private BigDecimal priceNet;
		@Column(name = "PriceGross")
		private BigDecimal priceGross;

		@Column(name = "ValueNet")
		private BigDecimal valueNet;

		@Column(name = "ValueGross")
		private BigDecimal valueGross;

		@Column(name = "TaxRate")
		private BigDecimal taxRate;

		@Column(name = "VariantName")
		private String variantName;

		/**
		 * Reads the ten fields in the order writeToParcel writes them; adding a field means
		 * inserting it at the same position in both methods.
		 */
		public Product(Parcel in)
		{

			this.id = in.readLong();
			this.name = in.readString();
			this.quantity = (BigDecimal) in.readSerializable();
			this.unitName = in.readString();
			this.priceNet = (BigDecimal) in.readSerializable();
			this.priceGross = (BigDecimal) in.readSerializable();
			this.valueNet = (BigDecimal) in.readSerializable();
			this.valueGross = (BigDecimal) in.readSerializable();
			this.taxRate = (BigDecimal) in.readSerializable();
			this.variantName = in.readString();
		}

		public Product()
		{
		}

		public String getName()
		{
			return name;
		}

		public BigDecimal getQuantity()
		{
			return quantity;
		}

		public String getUnitName()
		{
			return unitName;
		}

		public Money getPriceGross(Money.Currency currency)
		{
			// The currency is not stored on the product, so the caller chooses it; the same
			// priceGross yields different Money for different currencies.
			return DecimalMoney.of(priceGross, currency);
		}

		public Money getValueGross(Money.Currency currency)
		{
			return DecimalMoney.of(valueGross, currency);
		}

		@Override
		public int describeContents()
		{
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			dest.writeLong(this.id);
			dest.writeString(this.name);
			dest.writeSerializable(this.quantity);
			dest.writeString(this.unitName);
			// Net prices, values, tax rate and id have no getters here but are still parcelled, so
			// they survive a round trip.
			dest.writeSerializable(this.priceNet);
			dest.writeSerializable(this.priceGross);
			dest.writeSerializable(this.valueNet);
			dest.writeSerializable(this.valueGross);
			dest.writeSerializable(this.taxRate);
			dest.writeString(this.variantName);
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Base data comes first because the Parcel constructor calls super(in) before reading the
		// header, entries and discount info.
		super.writeToParcel(dest, flags);
		dest.writeParcelable(order, flags);
		dest.writeTypedList(products);
		dest.writeParcelable(discountInfo, flags);
	}
}
