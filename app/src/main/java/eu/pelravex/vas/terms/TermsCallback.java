/*
 * Receives the terms once the user has accepted or declined them.
 */
package eu.pelravex.vas.terms;

import eu.pelravex.vas.terms.model.Terms;

public interface TermsCallback
{
  void acceptTerms(Terms terms);

  void declineTerms(Terms terms);
}
