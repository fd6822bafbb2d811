package eu.pelravex.vas.order.payment;

/**
 * Billing address state of the payment step
 */
public interface PaymentState {

    /**
     * Implementations report whether a billing address is required and whether the billing part is
     * shown.
     */
    boolean isBillingRequired();

    boolean isBillingVisible();

    boolean hasAddress();
}
