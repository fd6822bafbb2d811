/*
 * Fragment helper whose UI context is the wizard screen obtained from its owning step, rather than
 * one of its own.
 */
package eu.pelravex.vas.order;

import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.fragments.FragmentHelper;
import eu.pelravex.vas.ui.Toggleable;

class OrderStepScreen extends FragmentHelper {
  final OrderStepFragment owner;

  OrderStepScreen(OrderStepFragment owner, BaseFragment host) {
    super(host);
    this.owner = owner;
  }

  @Override
  protected Toggleable createUiContext() {
    return owner.getWizardScreen();
  }
}
