/*
 * Exposes a single selected flag; MultiChoiceAdapter reads it as a row's enabled state.
 */
package eu.pelravex.vas.adapters;

public interface Selectable {

	boolean isSelected();

}
