/*
 * View callbacks the presenter drives: spinner selection, the add item's visibility and clearing
 * content.
 */
package eu.pelravex.vas.user.profile.address;

public interface AddressBookViewState {

  void selectSpinnerItem(int position);

  void showMenuItem();

  void hideMenuItem();

  void clearContent();

}
