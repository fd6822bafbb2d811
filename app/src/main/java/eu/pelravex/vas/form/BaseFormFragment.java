/*
 * Fragment base that inflates a subclass layout, places a FormController's view in its
 * form_container, and feeds the controller item groups, style and saved values. The controller is
 * created in onCreateView from the fragment arguments and styled in onViewCreated. On save it is
 * asked to copy field values back. Subclasses load groups with loadForm or setItemsGroups and read
 * results through getValidationState and getParameterValues. The fragment acts as its own
 * validation listener.
 */
package eu.pelravex.vas.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.operations.Fetcher;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.R;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.form.model.AbsForm;
import eu.pelravex.vas.form.model.ChoiceOption;
import eu.pelravex.vas.form.model.FormItem;
import eu.pelravex.vas.form.model.ItemsGroup;
import eu.pelravex.vas.operations.FallbackOperation;

import java.util.List;
import java.util.Map;

/**
 * Base fragment that builds a form from item groups through a FormController and receives its
 * validation results.
 */
public abstract class BaseFormFragment<I extends FormItem<C>, C extends ChoiceOption, G extends ItemsGroup<I>>
    extends BaseFragment implements ResultListener {

  /**
   * A new controller is created on each onCreateView, so groups set on an earlier controller are
   * not carried into a recreated view.
   */
  private FormController<G, I, C> controller;

  /**
   * This key is also the one onCreateView reads and DynamicFormArgs writes, so the three must
   * match.
   */
  protected static void putParameters(Map<String, Object> parameters, Bundle arguments) {
    // putBundle replaces any parameters already stored under the key.
    arguments.putBundle("DynamicFormFragment.PARAMETERS_VALUES", ParcelUtils.toBundle(parameters));
  }

  protected <T, P> Requester<T, P> createOperation(ValueRequester<T, P> loader, Fetcher<? extends T, ? super P> fetcher) {
    // Subclasses call this to get a FallbackOperation built from a loader and a fetcher;
    // overriding it changes which Requester they get.
    return new FallbackOperation<T, P>(loader, fetcher);
  }

  protected FormController<G, I, C> createController(ItemControllerFactory<I, C, G> factory, ParamsSource source,
                                                     ResultListener validationListener) {
    return new FormController<G, I, C>(factory, source, validationListener);
  }

  protected void loadForm(AbsForm<?, I, C, G> form) {
    // Only the form's item groups are handed to the controller.
    setItemsGroups(form.getItemsGroups());
  }

  protected void setItemsGroups(List<G> groups) {
    controller.setItemsGroups(groups);
  }

  /**
   * Returns the layout to inflate; it must contain a view with id form_container.
   */
  protected abstract int getLayoutId();

  protected ValidationOutcome getValidationState() {
    return controller.getValidationState();
  }

  protected Map<String, Object> getParameterValues() {
    return controller.getValues();
  }

  protected ItemControllerFactory<I, C, G> createItemControllerFactory() {
    // Reads the fragment helper and the secondary style sheet, so it is called from onCreateView
    // rather than at construction.
    return new ItemControllerFactory<>(getFragmentHelper().getWindowStarter(), getSecondaryStyleSheet());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View result = inflater.inflate(getLayoutId(), container, false);
    // The controller exists only from here on, so no method using it may run before onCreateView.
    controller = createController(createItemControllerFactory(),
        new BundleParamsSource(getArguments(), "DynamicFormFragment.PARAMETERS_VALUES"), this);
    ViewGroup formContainer = (ViewGroup) result.findViewById(R.id.form_container);
    // The container must exist before onViewCreated styles it and before groups are set into it.
    formContainer.addView(controller.createView(getContext()));
    return result;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Copies current field values back into the form items.
    controller.saveValues();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The controller keeps this node and later styles each group with its sub-node.
    controller.initialize(this.getStyleSheet().child("DynamicForm"));
  }

}
