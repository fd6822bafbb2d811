/*
 * Loader operation that turns form request data into a save query by wrapping the data in a save
 * request, and yields a single query response. keyOf builds that query from each request's data.
 */
package eu.pelravex.vas.form;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.form.model.FormRequestData;
import eu.pelravex.vas.form.model.SaveFormQuery;
import eu.pelravex.vas.form.model.SaveFormRequest;

public class SaveFormOperation extends AbstractLoader<SaveFormQuery, SingleQueryResponse, FormRequestData> {

  public SaveFormOperation(Loader<? super SaveFormQuery, SingleQueryResponse> loader, StateRegistry stateRegistry, String name) {
    super(loader, stateRegistry, name);
  }

  @Override
  protected SaveFormQuery keyOf(FormRequestData data) {
    return new SaveFormQuery(new SaveFormRequest(data));
  }
}
