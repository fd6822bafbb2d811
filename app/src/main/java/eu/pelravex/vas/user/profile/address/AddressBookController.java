/*
 * Navigation contract for the address book that adds a selection reset and loading one entry by
 * id.
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.vas.user.profile.ProfileNavigator;

public interface AddressBookController extends ProfileNavigator {

  void reset();

  void loadEntry(Long addressId);

}
