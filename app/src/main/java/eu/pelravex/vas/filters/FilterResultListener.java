/*
 * Receives the filter values chosen on the filters form.
 */
package eu.pelravex.vas.filters;

import java.util.Map;

public interface FilterResultListener {
    void onFiltersApplied(Map<String, Object> parameters);
}
