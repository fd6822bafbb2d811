/*
 * Lets the dynamic form fragment request a form by id alone; the fragment uses one instance both
 * as requester and as fetcher of its load operation.
 */
package eu.pelravex.vas.form;

import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.form.model.DynamicFormQuery;
import eu.pelravex.vas.form.model.DynamicFormResult;

/**
 * Turns a form id into a DynamicFormQuery for the wrapped loader.
 */
public class DynamicFormLoader extends AbstractLoader<DynamicFormQuery, DynamicFormResult, String> {

  public DynamicFormLoader(Loader<? super DynamicFormQuery, DynamicFormResult> loader) {
    super(loader);
  }

  @Override
  protected DynamicFormQuery keyOf(String formId) {
    // No check is made on the id here, so a null id still becomes a query.
    return new DynamicFormQuery(formId);
  }
}
