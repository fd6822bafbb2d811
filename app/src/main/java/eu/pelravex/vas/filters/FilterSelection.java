/*
 * Supplies the filter form id and current values used to open the filters screen.
 */
package eu.pelravex.vas.filters;

import java.util.Map;

public interface FilterSelection {
    long getFormId();

    Map<String, Object> getParameters();
}
