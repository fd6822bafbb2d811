package eu.pelravex.vas.form;

import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.form.model.DynamicFormQuery;

/**
 * Turns a form id into a DynamicFormQuery for the wrapped loader.
 */
public class DynamicFormLoader extends AbstractLoader<DynamicFormQuery, String> {

  public DynamicFormLoader(Loader<? super DynamicFormQuery> loader) {
    super(loader);
  }

  @Override
  protected DynamicFormQuery createQuery(String formId) {
    return new DynamicFormQuery(formId);
  }
}
