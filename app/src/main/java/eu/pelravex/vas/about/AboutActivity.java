/*
 * Shows the application information screen by adding a new AppInfoFragment to the base activity's
 * fragment container when the transaction is configured.
 */
package eu.pelravex.vas.about;

import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.base.components.BaseActivity;

/**
 * Activity which displays application information
 */
public class AboutActivity extends BaseActivity {

   @Override
   protected void configureTransaction(FragmentTransaction transaction) {
      transaction.add(getFragmentContainerId(), new AppInfoFragment(), "fragment_tag");
   }
}
