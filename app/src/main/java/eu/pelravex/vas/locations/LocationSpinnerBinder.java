/*
 * Binds a labeled hint spinner to a list of named location values and forwards the user's pick to
 * a Consumer. setItems, also reached through applyValue, refills the adapter and clears the
 * selection. It then posts SpinnerAttachTask, which attaches SpinnerSelectionListener; that
 * listener hands the picked item's value to handler. The selected name is saved and restored
 * through the state registry and matched back by name.
 */
package eu.pelravex.vas.locations;

import android.view.View;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.adapters.SingleSelectAdapter;
import eu.pelravex.vas.ui.Consumer;
import eu.pelravex.vas.ui.labeled.LabeledHintSpinner;
import eu.pelravex.vas.ui.widget.spinner.SingleChoiceHintSpinner;

import java.util.Collection;

public class LocationSpinnerBinder<T> implements Restorable, ValueSetter<Collection<NamedValue<T>>> {
	LabeledHintSpinner<NamedValue<T>> spinner;
	/**
	 * Fields here are package-private because SpinnerAttachTask and SpinnerSelectionListener read
	 * them directly.
	 */
	SingleChoiceHintSpinner.OnItemSelectedListener<NamedValue<T>> selectionListener = new SpinnerSelectionListener(this);
	Consumer<T> handler;
	private Runnable attachRunnable = new SpinnerAttachTask(this);
	private SingleSelectAdapter<NamedValue<T>> adapter;

	public LocationSpinnerBinder(Consumer<T> receiver, StateRegistry stateRegistry, SingleSelectAdapter<NamedValue<T>> adapter,
		LabeledHintSpinner<NamedValue<T>> spinner) {
		handler = receiver;
		this.adapter = adapter;
		this.spinner = spinner;
		spinner.setAdapter(this.adapter);
		//noinspection ThisEscapedInObjectConstruction
		stateRegistry.register(getClass().getName(), this);
	}

	public String getSelectedName() {
		NamedValue<T> selectedItem = adapter.getSelectedItem();
		return selectedItem != null ? selectedItem.getName() : null;
	}

	public void selectByName(String name) {
		// Linear scan: the first item whose name equals the argument is selected. A name with no
		// match leaves the selection as it was.
		for (NamedValue<T> value : adapter) {
			if (value.getName().equals(name)) {
				adapter.setSelectedItem(value);
				break;
			}
		}
	}

	@Override
	public void applyValue(Collection<NamedValue<T>> models) {
		setItems(models);
	}

	public void setItems(Collection<NamedValue<T>> models) {
		// An empty list only hides the spinner; the adapter keeps its previous items and
		// selection.
		if (CollectionUtils.isEmpty(models)) {
			spinner.setVisibility(View.GONE);
		} else {
			spinner.setVisibility(View.VISIBLE);
			adapter.clear();
			adapter.addAll(models);
			adapter.setSelectedItem((NamedValue<T>) null);
			// Attaching the listener is posted to the spinner's message queue, so it happens after
			// this method returns rather than during the adapter reset above.
			spinner.post(attachRunnable);
			spinner.setVisibility(View.VISIBLE);
			spinner.requestFocus();
		}
	}

	@Override
	public void restore(Object state) {
		selectByName((String) state);
	}

	@Override
	public Object save() {
		return getSelectedName();
	}
}
