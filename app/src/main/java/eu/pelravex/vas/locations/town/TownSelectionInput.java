/*
 * Town picker built on ListPicker that checks the selected town is not blank and takes change
 * notifications straight from the selection model. The model is also kept in its own field because
 * setOnValueChangedListener registers the listener on it.
 */
package eu.pelravex.vas.locations.town;

import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.form.validation.NotBlankValidator;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.list.ListPicker;
import eu.pelravex.vas.list.SelectionModel;
import eu.pelravex.vas.locations.postcode.TownRequiredRule;
import eu.pelravex.vas.ui.Receiver;

import java.util.Collection;

public class TownSelectionInput extends ListPicker<Town, Collection<Town>, TownRequiredRule> {
	private SelectionModel<Town> items;

	public TownSelectionInput(Receiver<Collection<Town>> field, SelectionModel<Town> items, OperationRunner<? extends Collection<Town>, ? super Town> converter) {
		super(field, items, converter);
		this.items = items;
	}

	public void setRule(TownRequiredRule t) {
		
	}

    @Override
	public Validator<Town> getValidator() {
		// The String cast picks which NotBlankValidator constructor receives the null.
		return new NotBlankValidator<Town>((String) null);
	}

	@Override
	public void setValidationResult(TownRequiredRule value) {
		setRule(value);
	}

	@Override
	public void setOnValueChangedListener(ValueChangeListener listener) {
		items.setOnValueChangedListener(listener);
	}
}
