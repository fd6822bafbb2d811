/*
 * Form model for order discounts, built on AbsForm with choice option form items that are arranged
 * into item groups. Its three setters only delegate to AbsForm. Their DataTableMethod annotations
 * tie each setter to a named data table and the element type to build for it. CREATOR rebuilds
 * instances from a parcel.
 */
package eu.pelravex.vas.order.discount.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.form.model.AbsForm;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.form.model.ItemsGroup;
import eu.pelravex.vas.model.convert.DataTableMethod;
import eu.pelravex.vas.model.objects.SimpleForm;

import java.util.List;

public class OrderDiscounts extends AbsForm<SimpleForm, FormItem<ChoiceOption>, ChoiceOption, ItemsGroup<FormItem<ChoiceOption>>> {

	/**
	 * Data table names used by the setter annotations below.
	 */
	static final String OPTIONS = "Options";
	static final String PARAMS = "Params";
	static final String PARAMS_GROUPS = "ParamsGroups";

	public static final Parcelable.Creator<OrderDiscounts> CREATOR = new GenericParcelableCreator<>(OrderDiscounts.class);

	public OrderDiscounts() {
	}

	/**
	 * Reads the form back from a parcel, with the item groups rebuilt through ItemsGroup.CREATOR.
	 */
	public OrderDiscounts(Parcel in) {
		super(in, ItemsGroup.CREATOR);
	}

	@Override
	@DataTableMethod(type = ChoiceOption.class, table = OPTIONS)
	public void setChoiceOptions(List<ChoiceOption> choiceOptions) {
		super.setChoiceOptions(choiceOptions);
	}

	@Override
	@DataTableMethod(type = FormItem.class, table = PARAMS)
	public void setItems(List<FormItem<ChoiceOption>> items) {
		super.setItems(items);
	}

	@Override
	@DataTableMethod(type = ItemsGroup.class, table = PARAMS_GROUPS)
	public void setItemsGroups(List<ItemsGroup<FormItem<ChoiceOption>>> itemsGroups) {
		super.setItemsGroups(itemsGroups);
	}
}
