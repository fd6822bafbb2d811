/*
 * Form controller for product parameters that hooks price updates into choice fields; it keeps the
 * fragment so that listeners can reach its price updater.
 */
package eu.pelravex.vas.product.options.params;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.vas.form.FormController;
import eu.pelravex.vas.form.GroupControllerFactory;
import eu.pelravex.vas.form.ParamsSource;
import eu.pelravex.vas.form.ValidatedField;
import eu.pelravex.vas.form.model.ItemType;
import eu.pelravex.vas.form.model.ItemsGroup;
import eu.pelravex.vas.product.options.model.params.Option;
import eu.pelravex.vas.product.options.model.params.Param;

class ParamFormController extends FormController<ItemsGroup<Param>, Param, Option>
{
	final BaseParamsFragment form;

	ParamFormController(BaseParamsFragment form, GroupControllerFactory<Param, Option, ItemsGroup<Param>> itemControllerFactory,
			ParamsSource paramsSourceFactory,
			ResultListener mainListener)
	{
		super(itemControllerFactory, paramsSourceFactory, mainListener);
		this.form = form;
	}

	@Override
	protected void bindItemValue(Param item, ValidatedField<Object> field)
	{
		// Only choice-type items get a ParamSelectionListener, so other fields never change the
		// price; the field is cast to a raw type so it can take a listener for a list of selected
		// strings.
		if (ItemType.isChoiceType(item.getItemType()))
		{
			((ValidatedField) ObjectUtils.uncheckedCast(field)).setOnValueChangedListener(new ParamSelectionListener(this, item));
		}
		super.bindItemValue(item, field);
	}
}
