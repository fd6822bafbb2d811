/*
 * Turns a choice field's selected values into the param's Option set and passes it to the
 * fragment's price updater, so each selection change reprices the product.
 */
package eu.pelravex.vas.product.options.params;

import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.vas.product.options.model.params.Param;

import java.util.List;

class ParamSelectionListener implements ValueChangeListener<List<String>>
{
	final ParamFormController controller;
	final Param param;

	ParamSelectionListener(ParamFormController controller, Param param)
	{
		this.controller = controller;
		this.param = param;
	}

	@Override
	public void onValueChanged(ObservableValue<? extends List<String>> source)
	{
		controller.form.priceUpdater.updatePrice(param, controller.form.toOptions(source.getValue(), param));
	}
}
