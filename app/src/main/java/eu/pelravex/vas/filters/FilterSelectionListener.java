/*
 * Called with a form id and values when the filters should be edited.
 */
package eu.pelravex.vas.filters;

import java.util.Map;

public interface FilterSelectionListener {
    void onFiltersSelected(long formId, Map<String, Object> parameters);
}
