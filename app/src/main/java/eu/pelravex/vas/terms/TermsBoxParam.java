/*
 * Dialog box parameters that also carry the terms to show.
 */
package eu.pelravex.vas.terms;

import eu.pelravex.vas.messagebox.DialogBoxParam;
import eu.pelravex.vas.terms.model.Terms;

public interface TermsBoxParam extends DialogBoxParam
{
  Terms getTerms();
}
