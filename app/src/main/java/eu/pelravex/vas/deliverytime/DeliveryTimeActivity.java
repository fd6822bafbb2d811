/*
 * Hosts the delivery-time screen: when the base activity builds its fragment transaction, it adds
 * one DeliveryTimeFragment into the container under its tag.
 */
package eu.pelravex.vas.deliverytime;

import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.base.components.BaseActivity;

public class DeliveryTimeActivity extends BaseActivity {
    @Override
    protected void configureTransaction(FragmentTransaction transaction) {
        transaction.add(getFragmentContainerId(),
                new DeliveryTimeFragment(), DeliveryTimeFragment.DELIVERY_HOURS_FRAGMENT);
    }
}
