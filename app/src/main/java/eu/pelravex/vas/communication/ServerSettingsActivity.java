/*
 * Hosts ServerSettingsFragment: the base activity's transaction hook adds it to the fragment
 * container under the tag "fragment_tag".
 */
package eu.pelravex.vas.communication;

import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.base.components.BaseActivity;

public class ServerSettingsActivity extends BaseActivity {
    @Override
    protected void configureTransaction(FragmentTransaction fragmentTransaction) {
        fragmentTransaction.add(getFragmentContainerId(), new ServerSettingsFragment(), "fragment_tag");
    }
}
