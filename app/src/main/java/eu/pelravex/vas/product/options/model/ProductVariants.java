/*
 * Holds the variants of a product, filled from the "Variants" data table; each Variant carries a
 * gross price, a net price and a default flag. Both classes are Parcelable, and each Parcel
 * constructor reads its fields, after the superclass's own fields, in exactly the order
 * writeToParcel writes them. A Variant's label, shown by list adapters, is its gross price
 * formatted with its currency.
 */
package eu.pelravex.vas.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.adapters.Labeled;
import eu.pelravex.vas.logic.money.DecimalMoney;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.objects.DataObject;
import eu.pelravex.vas.model.objects.ItemWithIdName;

import java.math.BigDecimal;
import java.util.List;

public class ProductVariants extends DataObject {
	public static final Parcelable.Creator<ProductVariants> CREATOR = new GenericParcelableCreator<>(ProductVariants.class);

	@DataTableField(type = Variant.class, table = "Variants")
	private List<Variant> variants;

	public ProductVariants() {
		super();
	}

	public ProductVariants(Parcel in) {
		super(in);
		// Must stay after super(in) and match the writeTypedList call in writeToParcel, or
		// restoring reads the wrong bytes.
		variants = ParcelUtils.readList(in, Variant.CREATOR);
	}

	public List<Variant> getVariants() {
		return variants;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(variants);
	}

	public static class Variant extends ItemWithIdName implements Labeled  {

		public static final Parcelable.Creator<Variant> CREATOR = new GenericParcelableCreator<>(Variant.class);

		@Column(name = "PriceGross")
		private BigDecimal priceGross;
		
		@Column(name = "PriceNet")
		private BigDecimal priceNet;
		
		@Column(name = "Default")
		private boolean defaultVariant;
		
		private Money.Currency currency;

		public Variant() {
			super();
		}

		public Variant(Parcel in) {
			super(in);
			priceGross = (BigDecimal) in.readSerializable();
			priceNet = (BigDecimal) in.readSerializable();
			// Same order as writeToParcel: gross price, net price, then the default flag.
			defaultVariant = ParcelUtils.readBoolean(in);
		}
		
		public boolean isDefault() {
			return defaultVariant;
		}
		
		@Override
		public String getLabel() {
			return DecimalMoney.of(priceGross, currency).toString();
		}
		
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeSerializable(priceGross);
			dest.writeSerializable(priceNet);
			ParcelUtils.writeBoolean(defaultVariant, dest);
		}
	}
}
