/*
 * Fragment that loads a dynamic form by id, shows it, and saves the submitted values. onCreate
 * builds the load operation from the operations' DynamicFormResult loader. onActivityCreated
 * requests the form for the argument id, then creates the save operation and hands it the response
 * listener. Loaded results arrive through accept and set the activity title from the form.
 * Submitting sends the form id with the values to the save operation, and each save response
 * refreshes the hosting FormRefreshable component.
 */
package eu.pelravex.vas.form;

import android.os.Bundle;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.form.model.DynamicForm;
import eu.pelravex.vas.form.model.DynamicFormResult;
import eu.pelravex.vas.form.model.FormRequestData;
import eu.pelravex.vas.windows.VasWindows;

import java.util.Map;

public class DynamicFormFragment extends BaseDynamicFormFragment {

  /**
   * One listener instance is shared by the registration in onActivityCreated and by every submit.
   */
  private Consumer<SingleQueryResponse> responseListener = new SaveResponseListener(this);
  private Requester<DynamicFormResult, String> loadOperation;
  private SaveFormOperation saveOperation;

  public static DynamicFormFragment newInstance(String formId, Map<String, Object> parameters) {
    DynamicFormFragment result = new DynamicFormFragment();
    result.setArguments(createArguments(formId, parameters));
    return result;
  }

  private static Bundle createArguments(String formId, Map<String, Object> parameters) {
    // Initial capacity for the two entries: the form id and the parameter values.
    Bundle result = new Bundle(2);
    result.putString("DynamicFormFragment.FORM_ID", formId);
    putParameters(parameters, result);
    return result;
  }

  private String getFormId() {
    return getArguments().getString("DynamicFormFragment.FORM_ID");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DynamicFormLoader queryOperation =
        new DynamicFormLoader(getFragmentHelper().getOperations().getLoader(DynamicFormResult.class));
    loadOperation = createOperation(queryOperation, queryOperation);
  }

  @Override
  public void onFormLoaded(SingleQueryResult t) {
    super.onFormLoaded(t);
    // The loaded result is cast to DynamicForm, so any other result type throws here.
    getActivity().setTitle(((DynamicForm) t.getResult()).getTitle());
  }

  @Override
  protected void submit(Map values) {
    // saveOperation is created in onActivityCreated, so a submit before that point has no
    // operation to call.
    saveOperation.request(responseListener, new FormRequestData(getFormId(), values));
  }

  @Override
  public void accept(SingleQueryResult singleQueryResult) {
    onFormLoaded(singleQueryResult);
  }

  @Override
  public String getWindowName() {
    return VasWindows.Fragments.DYNAMIC_FORM.getWindowName();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The fragment itself is the consumer, so the loaded form comes back through accept.
    loadOperation.request(this, getFormId());
    saveOperation =
        new SaveFormOperation(getFragmentHelper().getOperations().getLoader(SingleQueryResponse.class),
            getFragmentHelper(), SaveFormOperation.class.getName());
    saveOperation.request(responseListener);
  }
}
