/*
 * Binds an address's formatted text into a labeled text view, found under the resource id given to
 * the constructor and styled from the node passed to applyStyle.
 */
package eu.pelravex.vas.order.confirmation;

import android.view.View;

import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.form.labeled.LabeledText;
import eu.pelravex.vas.address.model.AbstractAddress;
import eu.pelravex.vas.ui.StyledViewBinder;

public class AddressSection extends StyledViewBinder<AbstractAddress, LabeledText> {

  public AddressSection(View view, int resId) {
    super(view, resId);
  }

  @Override
  protected void applyStyle(LabeledText v, StyleNode node) {
    v.initialize(node);
  }

  @Override
  protected void bindValue(LabeledText v, AbstractAddress value) {
    // A null or empty address leaves the view as it was. This method never hides it, so the view
    // keeps whatever visibility it already had.
    if (value != null && !value.isEmpty()) {
      v.setText(value.getFormattedInfo());
      v.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected Styleable createStyleable(StyleNode child) {
    return null;
  }

}
