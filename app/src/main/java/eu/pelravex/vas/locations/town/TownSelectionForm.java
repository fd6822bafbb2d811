/*
 * Concrete town-picker factory. It passes all settings to TownFormBase and, for each presenter
 * requested, creates a TownSelectionInput from the labeled source, selection model and runner
 * prepared there. The value type is Town and the rule type is TownRequiredRule.
 */
package eu.pelravex.vas.locations.town;

import android.widget.ListAdapter;

import eu.pelravex.form.ViewSupplier;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.list.SelectionModel;
import eu.pelravex.vas.locations.LocationField;
import eu.pelravex.vas.locations.LocationMode;
import eu.pelravex.vas.locations.postcode.TownRequiredRule;
import eu.pelravex.vas.ui.Consumer;
import eu.pelravex.vas.ui.Receiver;

import java.util.Collection;

public class TownSelectionForm extends TownFormBase<Town, TownRequiredRule> {
	public TownSelectionForm(ListAdapter listAdapter, ViewSupplier form, Consumer<? super Collection<Town>> presenter, SelectionModel<Town> dataSource,
			OperationRunner<? extends Collection<Town>,? super Town> converter, LocationMode mode) {
		super(listAdapter, form, presenter, dataSource, converter, mode);
	}

	@Override
	protected LocationField<Town, TownRequiredRule> createForm(
			Receiver<Collection<Town>> createSource,
			SelectionModel<Town> dataSource,
			OperationRunner<? extends Collection<Town>, ? super Town> converter) {
		return new TownSelectionInput(createSource, dataSource, converter);
	}

}
