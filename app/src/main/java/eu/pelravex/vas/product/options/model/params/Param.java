/*
 * Describes one product parameter as a form item whose entries are Option choices, and adds a
 * price mode mapped through an enum converter. Options are looked up by code through the parent's
 * getEntry.
 */
package eu.pelravex.vas.product.options.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.EnumConverter;
import eu.pelravex.vas.product.options.params.price.PriceMode;

public class Param extends FormItem<Option> {

	@Column(name = "PriceMode", converter = EnumConverter.class)
	private PriceMode priceMode;

	public Param() {
	}

	public Param(Parcel in) {
		super(in, Option.CREATOR);
		// The super call, given Option.CREATOR, must finish before the price mode is read, since
		// writeToParcel writes the parent's data first.
		priceMode = ParcelUtils.readEnum(PriceMode.class, in);
	}

	public Option findOption(String code) {
		return getEntry(code);
	}

	public PriceMode getPriceMode() {
		return priceMode;
	}

	public static final Parcelable.Creator<Param> CREATOR = new ParamCreator();

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelUtils.writeEnum(priceMode, dest);
	}

}
