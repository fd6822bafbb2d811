/*
 * Hosts the address book: configureTransaction adds an AddressBookFragment to the fragment
 * container under a fixed tag, and onCreate sets the title. addAddressHandler gives callers an
 * intent handler that makes the fragment start adding a new address when it opens.
 */
package eu.pelravex.vas.user.profile.address;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.user.profile.BaseMultiModeActivity;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class AddressBookActivity extends BaseMultiModeActivity {

  public static IntentHandler addAddressHandler() {
    return new AddAddressWindowExtras();
  }

  @Override
  protected void configureTransaction(FragmentTransaction transaction) {
    transaction.add(getFragmentContainerId(), new AddressBookFragment(), "AddressBookFragment$FragmentTag");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle(StringIds.addresses);
  }
}
