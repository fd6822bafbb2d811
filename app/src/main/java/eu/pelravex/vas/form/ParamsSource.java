/*
 * Source of saved form values keyed by item code, which can be cleared after they are read.
 */
package eu.pelravex.vas.form;

import java.util.Map;

public interface ParamsSource {

  Map<String, Object> getValues();

  void clearValues();
}
