/*
 * Joins StyleInitializer and ViewSupplier, so one object takes styles and creates a View.
 */
package eu.pelravex.form;

import eu.pelravex.android.style.StyleInitializer;

public interface StyledFormView extends StyleInitializer, ViewSupplier {
}
