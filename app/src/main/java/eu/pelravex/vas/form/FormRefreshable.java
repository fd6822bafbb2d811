/*
 * Component that can refresh its content; save responses call refresh on it.
 */
package eu.pelravex.vas.form;

public interface FormRefreshable {

  void refresh();

}
