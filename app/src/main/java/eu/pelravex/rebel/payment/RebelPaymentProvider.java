/*
 * Payment flow that builds the inherited executor's buy intent from a BuyInterface with the rebel
 * theme. The nested Factory supplies a new instance on each create call.
 */
package eu.pelravex.rebel.payment;

import android.content.Context;
import android.content.Intent;

import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.order.payment.PaymentFlow;
import eu.pelravex.vas.order.payment.TallatiaPaymentExecutor;

import pl.tallatia.api.android.BuyInterface;

public class RebelPaymentProvider extends TallatiaPaymentExecutor {

    /**
     * This is read once when the class loads, so later changes to the debug setting do not change
     * test mode.
     */
    private static final boolean testMode = ServerSettingsStore.isDebugMode();

    @Override
    protected Intent createIntent(Context context, int partnerId, String partnerName, String merchant, String itemId, int amount) {
        // Every argument passes through unchanged; this class adds only the test flag and the
        // theme.
        BuyInterface buyInterface = new BuyInterface(testMode, partnerId, partnerName, merchant, itemId, amount);
        buyInterface.setTheme("rebel");
        return buyInterface.getBuyIntent(context);
    }


    public static class Factory extends TallatiaExecutorCreator {

        @Override
        public PaymentFlow create() {
            return new RebelPaymentProvider();
        }
    }

}
