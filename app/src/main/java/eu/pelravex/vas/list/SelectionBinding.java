/*
 * Binds a value to a data-loading operation and a selection model. accept hands the value and a
 * fresh callback to the binder. When the binder delivers data, the callback passes it on through
 * an adapter built on the view source, and only then marks the value as selected. Subclasses map
 * between the controlled type and the selection type, and transform reads back from the selection
 * model, so its result changes only after data has arrived.
 */
package eu.pelravex.vas.list;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.sections.ConsumerAdapter;
import eu.pelravex.vas.ui.Receiver;
import eu.pelravex.vas.ui.SelfTransformer;

public abstract class SelectionBinding<ControlledType, SelectedType, DataType>
		implements SelfTransformer<ControlledType> {
	private Receiver<? super DataType> viewSource;
	private SelectionModel<SelectedType> selection;
	private OperationRunner<? extends DataType, ? super ControlledType> binder;

	public SelectionBinding(Receiver<? super DataType> viewSource,
			SelectionModel<SelectedType> selection,
			OperationRunner<? extends DataType, ? super ControlledType> binder) {
		this.viewSource = viewSource;
		this.selection = selection;
		this.binder = binder;
	}

	@Override
	public View createView(Context context) {
		return viewSource.createView(context);
	}

	@Override
	public void initialize(StyleNode style) {
		viewSource.initialize(style);
	}

	@Override
	public void accept(ControlledType t) {
		submit(t);
	}

	protected abstract SelectedType toSelection(ControlledType t);

	protected abstract ControlledType toControlled(SelectedType t);

	@Override
	public ControlledType transform() {
		return toControlled(selection.getSelection());
	}

	protected void submit(ControlledType t) {
		// If the binder never invokes the callback, the selection model keeps its previous value.
		binder.run(createCallback(t), t);
	}

	protected SelectionCallback createCallback(ControlledType t) {
		return new SelectionCallback(t);
	}

	/**
	 * Po otrzymaniu danych ustawia zaznaczenie na przekazana wartosc.
	 */
	public class SelectionCallback extends ConsumerAdapter<DataType> {
		private final ControlledType value;

		public SelectionCallback(ControlledType t) {
			super(viewSource);
			this.value = t;
		}

		@Override
		public void applyValue(DataType obj) {
			super.applyValue(obj);

			// Runs after the data is handed on, so the selection changes only once the view source
			// has received the data for this value.
			selection.setSelection(toSelection(value));
		}
	}
}
