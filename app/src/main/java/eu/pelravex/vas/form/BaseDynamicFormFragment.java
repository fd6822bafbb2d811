/*
 * Form fragment that receives a loaded form through the Consumer callback. accept forwards the
 * query result to onFormLoaded, which unwraps the form and hands it to loadForm for display in the
 * dynamic_form_fragment layout.
 */
package eu.pelravex.vas.form;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.R;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.form.model.AbsForm;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.form.model.ItemsGroup;

public abstract class BaseDynamicFormFragment<I extends FormItem<C>, C extends ChoiceOption, G extends ItemsGroup<I>, OR extends AbsForm<?, I, C, G>> extends ConfirmFormFragment<I, C, G> implements Consumer<SingleQueryResult<OR>> {

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_form_fragment;
    }

    public void onFormLoaded(SingleQueryResult<OR> form) {
        loadForm(form.getResult());
    }

    @Override
    public void accept(SingleQueryResult<OR> obj) {
        onFormLoaded(obj);
    }
}
