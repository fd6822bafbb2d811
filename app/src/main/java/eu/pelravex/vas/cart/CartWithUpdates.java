/*
 * Adds entry selection to the cart base: each selected entry goes to a CartEntryAddOperation built
 * from the same CartListener that feeds the base quantity and add handlers, so all of them report
 * through one listener.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.cart.summary.CartSummaryClickListener;
import eu.pelravex.vas.logic.money.Money;

public class CartWithUpdates extends CartBase implements EntrySelectionListener {
  private CartEntryAddOperation updateHandler;

  /**
   * The base constructor subscribes to resume and clear-cart events right away, so initialize must
   * run before either can arrive.
   */
  public CartWithUpdates(CartSummaryClickListener summaryHost, Source<OperationMessage<ActionType>> cartSource, Source<LifecycleEvent> lifecycleRegistry, Money.Currency currency) {
    super(summaryHost, cartSource, lifecycleRegistry, currency);
  }

  @Override
  protected void initHandlers(CartListener delegate) {
    // Base handlers are built first, from the same delegate.
    super.initHandlers(delegate);
    updateHandler = new CartEntryAddOperation(delegate);
    
  }
  
  @Override
  public void onEntrySelected(SelectableEntry entry) {
    // updateHandler exists only after initHandlers has run, which happens in initialize.
    updateHandler.addEntry(entry);
  }
}
