package eu.pelravex.vas.order;

/**
 * Supplies the actions and listeners that order operations are wrapped with.
 */
public interface OrderScreen extends InvalidStateListener, OrderRefreshListener {


  /**
   * OrderCalculatorFactory runs this action when an order query fails.
   */
  OrderAction getPrimaryAction();

  /**
   * OrderCalculatorFactory uses this action both for warnings and after a successful calculation.
   */
  OrderAction getSecondaryAction();
}
