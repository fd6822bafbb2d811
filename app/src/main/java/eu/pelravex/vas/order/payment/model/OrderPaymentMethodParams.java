/*
 * Holds the parameters for setting an order's payment method. configure lets the superclass add
 * the order id, then adds the method code under the "MethodCode" key.
 */
package eu.pelravex.vas.order.payment.model;

import eu.pelravex.vas.order.OrderIdParameter;
import eu.pelravex.vas.parameters.Parameters;

public class OrderPaymentMethodParams extends OrderIdParameter {
    private String methodCode;

    public OrderPaymentMethodParams(long orderId, String methodCode) {
        super(orderId);
        this.methodCode = methodCode;
    }

    @Override
    public void configure(Parameters parameters) {
        super.configure(parameters);
        parameters.addParameter("MethodCode", methodCode);
    }
}
