/*
 * Styled form view for a whole group that also exposes an enable listener used as the group's
 * validator.
 */
package eu.pelravex.vas.form;

import eu.pelravex.form.StyledFormView;
import eu.pelravex.form.tile.Styled;
import eu.pelravex.form.validation.EnableListener;

public interface FormGroupItem extends StyledFormView, Styled {

  EnableListener getValidator();

}
