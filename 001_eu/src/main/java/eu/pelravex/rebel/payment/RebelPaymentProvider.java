package eu.pelravex.rebel.payment;

import android.content.Context;
import android.content.Intent;

import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.order.payment.PaymentFlow;
import eu.pelravex.vas.order.payment.TallatiaPaymentExecutor;

import pl.tallatia.api.android.BuyInterface;

public class RebelPaymentProvider extends TallatiaPaymentExecutor {

    /**
     * Read once when the class loads. Later debug-mode changes are not seen.
     */
    private static final boolean testMode = ServerSettingsStore.isDebugMode();

    @Override
    protected Intent createBuyIntent(Context context, int amount, String orderId, String title, String auxField1, int smsCode) {
        BuyInterface buyInterface = new BuyInterface(testMode, amount, orderId, title, auxField1, smsCode);
        // Every buy screen started through this provider uses the "rebel" theme.
        buyInterface.setTheme("rebel");
        return buyInterface.getBuyIntent(context);
    }


    /**
     * Each create call returns a new provider.
     */
    public static class Factory extends TallatiaExecutorCreator {

        @Override
        public PaymentFlow create() {
            return new RebelPaymentProvider();
        }
    }

}
