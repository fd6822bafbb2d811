/*
 * Maps each terms entry to a SingleTermsItem list row, with the item's type argument inferred.
 */
package eu.pelravex.vas.terms;

import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.terms.model.Terms;

public class SingleTermsItemFactory implements TermsItemMapper
{
  @Override
  public BaseListItem createListItem(Terms.SingleTerms entry)
  {
    return new SingleTermsItem<>(entry);
  }
}
