/*
 * Represents one selectable choice priced in gross and net amounts plus a currency, and its label
 * is the gross price formatted as money text. The currency has no Column mapping and is set
 * afterwards, as ProductParams.setCurrency does for each option. It still goes into the Parcel
 * after the parent's data and both prices.
 */
package eu.pelravex.vas.product.options.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.logic.money.DecimalMoney;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.model.convert.Column;

import java.math.BigDecimal;

public class Option extends ChoiceOption {

	@Column(name = "PriceGross")
	private BigDecimal priceGross;

	@Column(name = "PriceNet")
	private BigDecimal priceNet;

	private Money.Currency currency;

	public Option() {
	}

	public Option(Parcel in) {
		super(in);
		priceGross = (BigDecimal) in.readSerializable();
		priceNet = (BigDecimal) in.readSerializable();
		// The read order here is the parent's data, gross, net, then currency. It matches
		// writeToParcel.
		currency = (Money.Currency) ParcelUtils.readObject(in);
	}

	public void setCurrency(Money.Currency currency) {
		this.currency = currency;
	}

	@Override
	public String getLabel() {
		return DecimalMoney.of(priceGross, currency).toString();
	}

	public BigDecimal getPriceGross() {
		// isSubtracting goes through this getter, so a missing gross price counts as zero and the
		// option is not treated as subtracting.
		return priceGross == null ? BigDecimal.ZERO : priceGross;
	}

	public BigDecimal getPriceNet() {
		return priceNet;
	}

	/**
	 * An option with a negative gross price lowers the product price.
	 */
	public boolean isSubtracting() {
		return getPriceGross().signum() < 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeSerializable(priceGross);
		dest.writeSerializable(priceNet);
		ParcelUtils.writeObject(currency, dest);
	}

	public static final Parcelable.Creator<Option> CREATOR = new OptionCreator();
}
