package eu.pelravex.vas.order.payment;

import android.text.TextUtils;

import eu.pelravex.android.KeyedRegistry;

/**
 * Registry for payment executor creators
 */
public class PaymentExecutorRegistry {

    /**
     * The default creator is used for empty method codes.
     */
    private KeyedRegistry<String, ExecutorCreator> registry = new KeyedRegistry<String, PaymentExecutorRegistry.ExecutorCreator>(new DefaultExecutorCreator());

    /**
     * Prepare for execution
     * @param method module code, the default executor is used if empty
     * @return object which holds callbacks and activity
     */
    public PaymentFlow createExecutor(String method) {
        PaymentFlow paymentFlow;
        // A null or empty module code selects the default executor. A code with no registered
        // creator returns null.
        if (TextUtils.isEmpty(method)) {
            paymentFlow = registry.getDefault().create();
        } else {
            ExecutorCreator creator = registry.get(method);
            paymentFlow = creator != null ? creator.create() : null;
        }
        return paymentFlow;
    }

    /**
     * @param creator executor creator
     */
    public final void register(ExecutorCreator creator) {
        // Creators are keyed by getName, which must match the payment module code.
        registry.put(creator.getName(), creator);
    }

    static class DefaultExecutorCreator implements ExecutorCreator {

        private DefaultExecutorCreator() {
        }

        @Override
        public String getName() {
            // Used only as this creator's registry key.
            return "DefaultExecutorCreator";
        }

        @Override
        public PaymentFlow create() {
            return new DefaultPaymentExecutor(this);
        }
    }

    /**
     * Creator for payment executor
     */
    public interface ExecutorCreator {

        /**
         * module code for payment executor
         * @return module code for payment executor
         */
        String getName();

        /**
         * @return payment flow
         */
        PaymentFlow create();
    }
}
