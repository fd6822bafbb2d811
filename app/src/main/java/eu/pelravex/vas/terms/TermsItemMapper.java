/*
 * Turns one terms entry into a list row; TermsListPresenter calls it once per entry.
 */
package eu.pelravex.vas.terms;

import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.terms.model.Terms;

public interface TermsItemMapper {

	BaseListItem createListItem(Terms.SingleTerms singleTerms);
}
