package eu.pelravex.vas.list;

import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.locations.LocationField;
import eu.pelravex.vas.ui.Receiver;

/**
 * Picker Items listy.
 *
 * @param <SelectedType>
 * @param <DataType>
 */
public abstract class ListPicker<SelectedType, DataType, ValidationResult> extends
SelectionBinding<SelectedType, SelectedType, DataType> implements LocationField<SelectedType, ValidationResult> {
	public ListPicker(Receiver<? super DataType> viewSource,
			SelectionModel<SelectedType> selection,
			OperationRunner<? extends DataType, ? super SelectedType> binder) {
		super(viewSource, selection, binder);
	}

	/**
	 * The selected and controlled types are the same here, so both conversions pass the value
	 * through unchanged.
	 */
	@Override
	protected SelectedType toSelection(SelectedType controlled) {
		return controlled;
	}

	@Override
	protected SelectedType toControlled(SelectedType t) {
		return t;
	}

	/**
	 * Reads the selection model, not the last value passed to accept.
	 */
	@Override
	public SelectedType getValue() {
		return transform();
	}
}
