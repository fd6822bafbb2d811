/*
 * Multi-select adapter over wrapped Labeled items in which taps are first held as pending changes.
 * toggle records flipped states by position, and isItemChecked prefers a pending value over the
 * wrapper's own checked flag, so rows and countChecked show the pending state. applyPending copies
 * pending values into the wrappers and clears them; clearPending just drops them. collectChecked
 * and getSelectedItem read only the committed wrapper flags, and each wrapper's selected flag
 * serves as its enabled state.
 */
package eu.pelravex.vas.adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds;

import java.util.ArrayList;
import java.util.List;

public class MultiChoiceAdapter<E extends Labeled> extends CheckableBindingAdapter<MultiChoiceDoubleValueItemWrapper<E>> implements
		MultiSelectAdapter {
	/**
	 * Pending states keyed by position; they only describe the right rows while the item order
	 * stays the same.
	 */
	private SparseBooleanArray checkedPositions = new SparseBooleanArray();

	public MultiChoiceAdapter(Context context, StyleChildren style) {
		super(context, AppResourceIds.LayoutIds.checked_double_text_item_multiple, new TextBindingAdapter(), style);
	}

	@Override
	public int countChecked() {
		int checked = 0;
		for (int x = 0; x < getCount(); x++) {
			if (isItemChecked(x, getItem(x))) {
				++checked;
			}
		}
		return checked;
	}

	@Override
	public void toggle(int position) {
		// Example: a committed unchecked row toggled once stores true, and toggled again stores
		// false; the entry stays in the array until it is applied or cleared.
		boolean isChecked = !isItemChecked(position, getItem(position));
		checkedPositions.put(position, isChecked);
	}

	@Override
	public void setSelectedItem(Object initial) {
		// A non-List argument throws ClassCastException here.
		setSelection((List<E>) initial);
	}

	/**
	 * Matches wrapped items with List.contains, which uses equals, and a null list unchecks every
	 * row. Only committed flags change, so any pending entries still override them.
	 */
	public void setSelection(List<E> initialChecked) {
		for (int position = 0; position < getCount(); position++) {
			MultiChoiceDoubleValueItemWrapper<E> wrapped = getItem(position);
			wrapped.setChecked(initialChecked != null && initialChecked.contains(wrapped.getItem()));
		}
	}

	@Override
	protected boolean isItemChecked(int position, MultiChoiceDoubleValueItemWrapper<E> item) {
		return checkedPositions.get(position, item.isChecked());
	}

	@Override
	public int countDisabled() {
		int count = 0;

		for (int i = 0; i < this.getCount(); i++) {
			// Counts rows whose item is not selected, which are exactly the rows isEnabled reports
			// as disabled.
			if (!getItem(i).isSelected()) {
				++count;
			}
		}

		return count;
	}

	@Override
	protected void styleItem(View view, StyleChildren style) {
		super.styleItem(view, style);
		// The CheckBox child style is applied on top of the parent's styling.
		style.child("CheckBox").getStyleable(CompoundButtonStyle.class).apply(view);
	}

	@Override
	public void applyPending() {
		// Each pending entry is written to the wrapper at its stored position before the whole
		// array is cleared.
		for (int x = 0; x < checkedPositions.size(); ++x) {
			MultiChoiceDoubleValueItemWrapper<E> wrapper = getItem(checkedPositions.keyAt(x));
			wrapper.setChecked(checkedPositions.valueAt(x));
		}
		clearPending();
	}

	@Override
	public void clearPending() {
		checkedPositions.clear();
	}

	public List<E> collectChecked() {
		List<E> choices = new ArrayList<E>();
		for (int x = 0; x < getCount(); ++x) {
			MultiChoiceDoubleValueItemWrapper<E> item = getItem(x);
			if (item.isChecked()) {
				choices.add(item.getItem());
			}
		}

		// Returns null rather than an empty list when nothing is checked.
		return choices.isEmpty() ? null : choices;
	}

	@Override
	public Object getSelectedItem() {
		return collectChecked();
	}

	@Override
	public boolean isEnabled(int position) {
		return getItem(position).isSelected();
	}
}
