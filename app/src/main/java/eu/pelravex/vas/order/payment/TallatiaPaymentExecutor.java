/*
 * Payment flow that hands payment to an external screen started for a result. On attach it
 * registers itself for a request code with the activity's window starter; execute takes the gross
 * price, preferring the discounted one, converts it to hundredths, and reads partner and merchant
 * data from the order extras before starting the intent the subclass builds. The returned result
 * code becomes onPaymentSubmitted or onPaymentFailed.
 */
package eu.pelravex.vas.order.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.model.XmlDataType;
import eu.pelravex.vas.order.MainOrderResult;
import eu.pelravex.vas.order.model.PaymentInfo;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Payment executor backed by Tallatia
 */
public abstract class TallatiaPaymentExecutor extends BasePaymentPresenter implements ResultCallback {

    private static final String TALLATIA_REQUEST_CODE = "TallatiaPaymentExecutor.TALLATIA_REQUEST_CODE";

    protected abstract Intent createIntent(Context context, int partnerId, String partnerName, String merchant, String itemId, int amount);

    @Override
    public void onResult(int resultCode, Intent data) {
        // Only RESULT_OK counts as submitted; cancellation or any other code reports failure.
        if (resultCode == Activity.RESULT_OK) {
            getCallbacks().onPaymentSubmitted();
        } else {
            getCallbacks().onPaymentFailed();
        }
    }

    @Override
    public void execute(MainOrderResult orderResult) {
        PaymentInfo.Payment payment = orderResult.getPaymentInfo().getPayment();
        BigDecimal price = payment.getTotalPriceGross();
        BigDecimal discountPrice = payment.getTotalPriceGrossDiscounted();
        // Scaled to hundredths and truncated by intValue: a price of 12.345 becomes 1234.5, then
        // 1234; the discounted price wins when present.
        int amount = (discountPrice == null ? price : discountPrice).movePointRight(2).intValue();
        Map<String, Object> extras = orderResult.getExtras();
        String itemId = (String) extras.get("ItemID");
        String merchant = (String) extras.get("Merchant");
        String partnerId = (String) extras.get("PartnerID");
        // PartnerName is optional; a missing item, merchant or partner id fails the payment
        // without starting any screen.
        if (allNotEmpty(itemId, merchant, partnerId)) {
            // The partner id string is parsed by the XML int type; the cast assumes that parse
            // yields an Integer.
            int partner = (Integer) XmlDataType.INT.getValue(partnerId);
            String partnerName = (String) extras.get("PartnerName");
            getActivity().getController().getWindowStarter().startForResult(TALLATIA_REQUEST_CODE, createIntent(getActivity(), partner, partnerName, merchant, itemId, amount), this);
        } else {
            getCallbacks().onPaymentFailed();
        }
    }

    private boolean allNotEmpty(String itemId, String merchant, String partnerId) {
        return StringUtils.isNotEmpty((CharSequence) itemId) && StringUtils.isNotEmpty((CharSequence) merchant)
                && StringUtils.isNotEmpty((CharSequence) partnerId);
    }

    @Override
    public void attach(PaymentFlowCallbacks callbacks, BaseActivity activity) {
        super.attach(callbacks, activity);
        // Registering at attach puts the callback in place before execute starts the screen;
        // onResult relies on the callbacks stored by super.attach.
        activity.getController().getWindowStarter().registerCallback(TALLATIA_REQUEST_CODE, this);
    }


    /**
     * Creator of Tallatia executors, registered under the TALLATIA module code
     */
    public static abstract class TallatiaExecutorCreator implements PaymentExecutorRegistry.ExecutorCreator {

        protected TallatiaExecutorCreator() {
        }

        @Override
        public String getName() {
            return "TALLATIA";
        }
    }
}
