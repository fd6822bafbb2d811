package eu.pelravex.vas.order.payment;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.address.model.Address;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.order.address.AddressOrderOperation;
import eu.pelravex.vas.order.model.SimpleOrderResult;
import eu.pelravex.vas.order.payment.model.OrderPaymentMethodParams;

/**
 * Container for billing operations
 */
public class PaymentOperations {

    private Consumer<? super SingleQueryResponse> responseConsumer;
    private Consumer<SimpleOrderResult> orderConsumer;

    private ValueRequester<? extends SingleQueryResponse, ? super AddressOrderOperation> addressRequester;
    private ValueRequester<? extends SimpleOrderResult, ? super OrderPaymentMethodParams> paymentRequester;

    /**
     * @param orderConsumer consumer of payment method results
     * @param responseConsumer consumer of address responses
     * @param addressRequester operation
     * @param paymentRequester operation
     */
    public PaymentOperations(Consumer<SimpleOrderResult> orderConsumer, Consumer<? super SingleQueryResponse> responseConsumer,
            final ValueRequester<? extends SingleQueryResponse, ? super AddressOrderOperation> addressRequester,
            final ValueRequester<? extends SimpleOrderResult, ? super OrderPaymentMethodParams> paymentRequester) {
        this.orderConsumer = orderConsumer;
        this.responseConsumer = responseConsumer;
        this.addressRequester = addressRequester;
        this.paymentRequester = paymentRequester;
    }

    /**
     * Load addresses and payments
     */
    public void load() {
        // Starts both requests without parameters; address responses go to responseConsumer and
        // payment results go to orderConsumer.
        addressRequester.request(responseConsumer);
        paymentRequester.request(orderConsumer);
    }

    /**
     * Request address
     * @param orderId order
     */
    public void requestAddress(final long orderId) {
        // Requests addresses for the order with no address selected.
        requestAddress((Address) null, orderId);
    }

    /**
     * Request address
     * @param address address selection
     * @param orderId order
     */
    public void requestAddress(final Address address, final long orderId) {
        // A null address is passed on unchanged inside the operation.
        addressRequester.request(responseConsumer, new AddressOrderOperation(orderId, address));
    }

    /**
     * Request payment
     * @param defaultMethod code
     * @param orderId id
     */
    public void requestPayment(final String defaultMethod, final long orderId) {
        // Sends the chosen method code for the order; the result goes to orderConsumer.
        paymentRequester.request(orderConsumer, new OrderPaymentMethodParams(orderId, defaultMethod));
    }
}
