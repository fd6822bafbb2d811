/*
 * Concrete form built from three data tables: each override only adds the annotation that binds a
 * table name to the matching AbsForm setter and passes the list through unchanged.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.form.model.AbsForm;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.form.model.ItemsGroup;
import eu.pelravex.vas.model.convert.DataTableMethod;

import java.util.List;

public class SimpleForm
		extends
		AbsForm<SimpleForm, FormItem<ChoiceOption>, ChoiceOption, ItemsGroup<FormItem<ChoiceOption>>> {
	public static final Parcelable.Creator<SimpleForm> CREATOR = new GenericParcelableCreator<SimpleForm>(SimpleForm.class);

	public SimpleForm() {
		super();
	}

	public SimpleForm(Parcel parcel) {
		// Supplies ItemsGroup.CREATOR to the parent's parcel constructor, the creator for the
		// group type this class fixes.
		super(parcel, ItemsGroup.CREATOR);
	}

	@Override
	@DataTableMethod(type = FormItem.class, table = "Items")
	public void setItems(List<FormItem<ChoiceOption>> items) {
		super.setItems(items);
	}

	@Override
	@DataTableMethod(type = ChoiceOption.class, table = "ChoiceOptions")
	public void setChoiceOptions(List<ChoiceOption> options) {
		super.setChoiceOptions(options);
	}

	@Override
	@DataTableMethod(type = ItemsGroup.class, table = "ItemsGroups")
	public void setItemsGroups(List<ItemsGroup<FormItem<ChoiceOption>>> groups) {
		super.setItemsGroups(groups);
	}

}
