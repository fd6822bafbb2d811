/*
 * Group of form items with a title and a GroupType; its items are its AbsItem entries. Parceling
 * writes the title and group type after the base code, required flag and item list, and the parcel
 * constructor reads them back in the same order.
 */
package eu.pelravex.vas.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.Column;
import eu.pelravex.vas.model.convert.EnumConverter;

import java.util.List;

/**
 * Grupa pól formularza ({@link FormItem}) z tytułem i typem {@link GroupType}.
 *
 */
public class ItemsGroup<F extends FormItem> extends AbsItem<F> {

	// Opis grupy pól
	@Column(name="Title")
	private String title;

	// Charakter grupy
	@Column(name="GroupType" , converter=EnumConverter.class)
	private GroupType groupType;

	public ItemsGroup() {
		super();
	}

	public ItemsGroup(Parcel src, Parcelable.Creator<F> creator) {
		super(src, creator);
		title = src.readString();
		groupType = ParcelUtils.readEnum(GroupType.class, src);
	}

	public String getTitle() {
		return title;
	}

	public GroupType getGroupType() {
		return groupType;
	}

	/**
	 * Returns the live entries list, so adding to it directly bypasses the code map that AbsItem
	 * keeps.
	 */
	public List<F> getItems() {
		return getEntries();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(title);
		ParcelUtils.writeEnum(groupType, out);
	}
	/**
	 * The creator's type fixes parcelled groups to holding FormItem<ChoiceOption> items.
	 */
	public static final Parcelable.Creator<ItemsGroup<FormItem<ChoiceOption>>> CREATOR = new ItemsGroupCreator();
}
