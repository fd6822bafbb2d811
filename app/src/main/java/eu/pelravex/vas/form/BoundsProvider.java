/*
 * Supplies an upper and a lower bound value, each as an untyped object.
 */
package eu.pelravex.vas.form;

public interface BoundsProvider {

  Object getUpperValue();

  Object getLowerValue();

}
