/*
 * Base model of a form made of groups, items and choice options that are linked into a tree by
 * code. After data filling, fill attaches each item to the group whose code matches its group
 * code, and each option to the item whose code matches its item code. Only the groups are written
 * to a parcel; on reading, the flat item and option lists are rebuilt from the groups' entries.
 */
package eu.pelravex.vas.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.model.convert.PostFill;
import eu.pelravex.vas.model.objects.CodeEntry;
import eu.pelravex.vas.model.objects.DataObject;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsForm<T extends AbsForm<T, I, C, G>, I extends FormItem<C>, C extends ChoiceOption, G extends ItemsGroup<I>> extends DataObject {
	protected static final String ITEMS_GROUPS = "ItemsGroups";
	protected static final String ITEMS = "Items";
	protected static final String CHOICE_OPTIONS = "ChoiceOptions";

	private List<I> items;
	private List<C> choiceOptions;
	private List<G> itemsGroups;

	protected AbsForm() {
		super();
	}

	protected AbsForm(Parcel src) {
		super(src);
	}

	protected AbsForm(Parcel src, Parcelable.Creator<G> creator) {
		super(src);
		// Groups are read first, then the flat lists are derived from them, matching
		// writeToParcel, which writes only the groups.
		itemsGroups = ParcelUtils.readList(src, creator);
		fillItemsAndOptions();
	}

	/**
	 * Takes the other form's list references rather than copying them, so later changes through
	 * either form affect both.
	 */
	protected void copyData(T other) {
		items = other.getItems();
		choiceOptions = other.getChoiceOptions();
		itemsGroups = other.getItemsGroups();
	}

	/**
	 * Wstępnie wypełnia listę pól i opcji wyboru na podstawie grup pól.
	 */
	private void fillItemsAndOptions() {
		// Items must be gathered first, because options are then collected from those items.
		items = new ArrayList<I>();
		for (G itemsGroup : itemsGroups)
			items.addAll(itemsGroup.getEntries());
		choiceOptions = new ArrayList<C>();
		for (I item : items)
			choiceOptions.addAll(item.getEntries());
	}

	/**
	 * Adds the entry to the first element whose code equals parentCode and stops. If nothing
	 * matches, the entry is dropped without notice. The type parameter T here shadows the class's
	 * own T.
	 */
	private <T extends CodeEntry> void find(String parentCode, List<? extends AbsItem<T>> items, T taby) {
		for (AbsItem<T> item: items) {
			if (item.getCode().equals(parentCode)) {
				item.addEntry(taby);
				break;
			}
		}
	}

	@PostFill
	void fill() {
		for (I item : items) {
			find(item.getGroupCode(), itemsGroups, item);
		}
		for (C choiceOption : choiceOptions) {
			find(choiceOption.getItemCode(), items, choiceOption);
		}
	}

	/**
	 * Rebuilds the item and option lists from itemsGroups, which must already be set.
	 */
	protected void fillAfterDeparcelation() {
		fillItemsAndOptions();
	}

	public List<C> getChoiceOptions() {
		return choiceOptions;
	}

	public List<I> getItems() {
		return items;
	}

	public List<G> getItemsGroups() {
		return itemsGroups;
	}

	public void setChoiceOptions(List<C> choiceOptions) {
		this.choiceOptions = choiceOptions;
	}

	public void setItems(List<I> items) {
		this.items = items;
	}

	public void setItemsGroups(List<G> itemsGroups) {
		this.itemsGroups = itemsGroups;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeTypedList(itemsGroups);
	}

	/**
	 * Writes only the superclass data and leaves the groups out.
	 */
	protected void writeWithoutGroups(Parcel out, int flags) {
		super.writeToParcel(out, flags);
	}

}
