/*
 * Shows merchant details as a full activity with up navigation. onCreate sets the title, and the
 * transaction hook embeds a fresh MerchantDetailsDialog as a plain fragment.
 */
package eu.pelravex.vas.about;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;

/**
 * Activity which displays merchant details
 */
public class MerchantDetailsActivity extends HomeAsUpEnabledActivity  {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(AppResourceIds.StringIds.about_merchant);
    }


    @Override
    protected void configureTransaction(FragmentTransaction transaction) {
       // The tag is the same one MerchantMenuItemListener uses when it shows the dialog instead.
       transaction.add(getFragmentContainerId(), MerchantDetailsDialog.ensurePresenter(), "PartnerInfoFragment$FragmentTag");
    }
}
