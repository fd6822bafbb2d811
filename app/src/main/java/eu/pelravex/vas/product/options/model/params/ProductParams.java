/*
 * Holds the full product parameter form: params, their groups and choice options from the parent
 * form, plus price combinations and a single info record. The DataTableField and DataTableMethod
 * annotations tie each field or setter to a named table: Combinations, Info, Options, Params or
 * ParamGroups. A Parcel gets the parent's data first, then the combinations, then the info, and
 * the Parcel constructor reads them in that order.
 */
package eu.pelravex.vas.product.options.model.params;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.form.model.AbsForm;
import eu.pelravex.vas.form.model.ItemsGroup;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.model.convert.DataTableField;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.model.convert.FieldType;

import java.util.List;

public class ProductParams extends AbsForm<ProductParams, Param, Option, ItemsGroup<Param>> {

	/**
	 * A shared creator that the parent's Parcel constructor uses to rebuild the parameter groups.
	 */
	private static final Parcelable.Creator<ItemsGroup<Param>> PARAMS_GROUP_CREATOR = new ItemsGroupCreator();

	@DataTableField(type = Combination.class, table = "Combinations")
	private List<Combination> combinations;
	@DataTableField(type = Info.class, fieldType = FieldType.SINGLE, table = "Info")
	private Info info;

	public ProductParams() {
	}

	public ProductParams(Parcel parcel) {
		super(parcel, PARAMS_GROUP_CREATOR);
		combinations = ParcelUtils.readList(parcel, Combination.CREATOR);
		info = parcel.readParcelable(Info.class.getClassLoader());
	}

	@Override
	public void copyData(ProductParams source) {
		super.copyData(source);
		// Copies references rather than contents, so this form and the source then share the same
		// Info object and combination list.
		info = source.info;
		combinations = source.combinations;
	}

	public List<Combination> getCombinations() {
		return combinations;
	}

	public Info getInfo() {
		return info;
	}

	@Override
	@DataTableMethod(type = Option.class, table = "Options")
	public void setChoiceOptions(List<Option> options) {
		super.setChoiceOptions(options);
	}

	public void setCombinations(List<Combination> combinations) {
		this.combinations = combinations;
	}

	/**
	 * Applies the currency only to the options getChoiceOptions returns at call time. Options set
	 * through setChoiceOptions later are not updated until this runs again.
	 */
	public void setCurrency(Money.Currency currency) {
		for (Option option : getChoiceOptions()) {
			option.setCurrency(currency);
		}
	}

	public void setInfo(Info info) {
		this.info = info;
	}

	@Override
	@DataTableMethod(type = Param.class, table = "Params")
	public void setItems(List<Param> items) {
		super.setItems(items);
	}

	@Override
	@DataTableMethod(type = ItemsGroup.class, table = "ParamGroups")
	public void setItemsGroups(List<ItemsGroup<Param>> groups) {
		super.setItemsGroups(groups);
	}

	public static final Parcelable.Creator<ProductParams> CREATOR = new GenericParcelableCreator<ProductParams>(ProductParams.class);

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(combinations);
		dest.writeParcelable(info, flags);
	}

}
