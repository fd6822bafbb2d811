/*
 * Shows an address book as a spinner of address names plus one AddressDetailsFragment per visited
 * address inside containerId. initView creates the adapter and asks the loader for the book.
 * accept then fills the adapter and moves the spinner to the remembered position. selectPosition
 * attaches the chosen fragment, creating it if needed, and detaches the others in one transaction.
 * fragmentsById and currentFragment are shared state that every method keeps in step, and reload
 * clears both before fetching again. save and restoreState must push and pop in the same order.
 */
package eu.pelravex.vas.user.profile.address;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.CompatUtils;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.android.utils.parcel.QueuedSavedState;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.adapters.StyledArrayAdapter;
import eu.pelravex.vas.adapters.TextItemAdapter;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.fragments.content.TextErrorFragment;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.user.profile.address.AddressBook.Address;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives the address spinner and keeps one detail fragment per address in containerId. It also
 * supplies the empty-list text shown by listState.
 */
public class AddressBookPresenter implements Restorable, Consumer, TextErrorFragment.ErrorSource {
  /**
   * Id of the chosen address. Null means none chosen yet, reset by resetSelection, or an address
   * whose id is 0.
   */
  private Long selectedAddressId;
  /**
   * Set only by selectAddressById. selectPosition compares it to decide the flag of a newly
   * created fragment.
   */
  private Long preselectedAddressId;
  /**
   * The fragment attached in the container. Null before any selection and after
   * removeAllFragments.
   */
  private AddressDetailsFragment currentFragment;
  /**
   * Spinner position of the last selectPosition call. findSelectedPosition uses it when
   * selectedAddressId is null.
   */
  private int selectedIndex;
  /**
   * Keys are address ids. The null key holds the new-address fragment from addNewAddress, and also
   * the fragment of any listed address whose id is 0.
   */
  private Map<Long, AddressDetailsFragment> fragmentsById = new HashMap<Long, AddressDetailsFragment>();
  private AddressBook addressBook;
  private StyledArrayAdapter<Address> addressAdapter;
  private int containerId;
  /**
   * Switches between progress, the content and the empty text that getText supplies, with this
   * presenter as its text source.
   */
  private TextErrorFragment listState = new TextErrorFragment(this);
  private FragmentManager fragmentManager;
  private AddressBookViewState host;
  private SherlockFragmentActivity activity;
  private Requester<? extends AddressBook, Boolean> addressBookLoader;

  /**
   * Creates an instance using the fragment's activity and child fragment manager.
   */
  public AddressBookPresenter(BaseFragment fragment, int containerId, AddressBookViewState host,
      Requester<? extends AddressBook, Boolean> addressBookLoader) {
    // Uses the child fragment manager, so the detail fragments live inside the given fragment.
    this(fragment.getBaseActivity(), fragment.getChildFragmentManager(), containerId, host, addressBookLoader);
  }

  /**
   * Requires activity, fragment manager, container id, address list view state and address book loader.
   */
  private AddressBookPresenter(SherlockFragmentActivity activity, FragmentManager fragmentManager, int containerId,
      AddressBookViewState host, Requester<? extends AddressBook, Boolean> addressBookLoader) {
    this.activity = activity;
    this.fragmentManager = fragmentManager;
    this.containerId = containerId;
    this.host = host;
    this.addressBookLoader = addressBookLoader;
  }

  /**
   * Detaches every fragment except the one stored under addressId. A null key matches only a null
   * addressId.
   */
  private void detachOthers(Long addressId, FragmentTransaction transaction) {
    for (Map.Entry<Long, AddressDetailsFragment> entry : fragmentsById.entrySet()) {
      Long otherId = entry.getKey();

      // The null checks come first, so equals is never called on a null key. Example: with keys
      // {null, 5, 7} and addressId 5, the fragments under null and 7 are detached and 5 is kept.
      if (otherId == null && addressId != null || otherId != null && !otherId.equals(addressId)) {
        transaction.detach(entry.getValue());
      }
    }
  }

  /**
   * Makes the new fragment current and records it under addressId; the caller must commit the
   * transaction. The name builds the tag, and a null name gives a tag ending in "null"; when another
   * recorded fragment has that tag already, addressId is added to it so that tags stay unique.
   */
  private void addFragment(String name, Long addressId, FragmentTransaction transaction, boolean edit) {
    currentFragment = AddressDetailsFragment.newInstance(addressId, edit);
    String tag = "AddressBookActivity.FRAGMENT_TAG" + name;

    // put replaces any fragment already under addressId. selectPosition calls this only when the
    // key has no fragment, and addNewAddress removes the old one in the same transaction.
    fragmentsById.put(addressId, currentFragment);
    // The new fragment has no tag until transaction.add runs, so it never matches itself. Example:
    // the name "Home" with id 7 gives the tag AddressBookActivity.FRAGMENT_TAGHome, and if a
    // recorded fragment already has that tag, it becomes AddressBookActivity.FRAGMENT_TAGHome7.
    for (AddressDetailsFragment other : fragmentsById.values()) {
      if (tag.equals(other.getTag())) {
        tag += addressId;
      }
    }
    transaction.add(containerId, currentFragment, tag);
  }

  /**
   * Stores tags, not fragments, so restoreState can look the instances up again by tag. This block
   * is pushed first and popped first.
   */
  private void saveFragmentTags(QueuedSavedState q) {
    // Inverted to tag → id, so each fragment's tag becomes a bundle key and the null id survives
    // as a value.
    Map<String, Long> map = new HashMap<String, Long>(fragmentsById.size());

    for (Map.Entry<Long, AddressDetailsFragment> entry : fragmentsById.entrySet()) {
      map.put(entry.getValue().getTag(), entry.getKey());
    }

    q.push(ParcelUtils.toBundle(map));
  }

  /**
   * Returns the position of selectedAddressId, or 0 when that id is no longer listed. Without a
   * selected id, it returns the last selectedIndex.
   */
  private int findSelectedPosition() {
    if (selectedAddressId != null) {
      // Example: with adapter [A(3), B(8)], selectedAddressId 8 gives 1, while 5 gives 0.
      for (int index = 0; index < addressAdapter.getCount(); ++index) {
        Address address = addressAdapter.getItem(index);

        if (address.getId() == selectedAddressId) {
          return index;
        }
      }

      // Selected address is no longer on the list
      return 0;
    } else {
      return selectedIndex;
    }
  }

  /**
   * True when the unsaved new-address fragment is the only one open.
   */
  private boolean hasOnlyUnselectedFragment() {
    return fragmentsById.size() == 1 && fragmentsById.containsKey(null);
  }

  /**
   * Empties the list and fragments, shows progress, then requests the book with true, where
   * initView passes false.
   */
  void reload() {
    // Clearing drops every fragment, so the selection made after accept creates fresh ones.
    clearAdapter();
    listState.setProgressShown(true);
    addressBookLoader.request(this, true);
  }

  /**
   * Order: fragments first, then the adapter, then the host's content. The loading state is left
   * alone.
   */
  private void clearAdapter() {
    removeAllFragments();
    addressAdapter.clear();
    host.clearContent();
  }

  /**
   * The same clearing as reload, but it shows the now empty content instead of progress and
   * requests nothing.
   */
  private void resetToEmpty() {
    clearAdapter();
    listState.setContentShown(true);
  }

  /**
   * Removes all fragments in one commit. The map and currentFragment are cleared, so the next
   * selection creates fresh fragments.
   */
  private void removeAllFragments() {
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    for (AddressDetailsFragment fragment : fragmentsById.values()) {
      transaction.remove(fragment);
    }

    fragmentsById.clear();
    currentFragment = null;
    transaction.commit();
  }

  @Override
  public boolean hasCustomContent() {
    // Also true with an empty book while a new-address form is open.
    return hasAddresses() || !fragmentsById.isEmpty();
  }

  /**
   * Null until initView has run.
   */
  public ArrayAdapter<Address> getAdapter() {
    return addressAdapter;
  }

  public void selectPosition(int position) {
    // Does nothing while the null-key fragment is current, so the spinner cannot replace an
    // unsaved new-address form.
    if (currentFragment == null || !currentFragment.equals(fragmentsById.get(null))) {
      selectedIndex = position;
      // position must be within the adapter's range, because getItem is called without a check.
      Address address = addressAdapter.getItem(position);
      // An id of 0 is stored as null, so such an entry shares the key of the new-address fragment.
      selectedAddressId = address.getId() != 0 ? address.getId() : null;

      currentFragment = fragmentsById.get(selectedAddressId);

      FragmentTransaction transaction = fragmentManager.beginTransaction();
      if (currentFragment != null) {
        transaction.attach(currentFragment);
      } else {
        // This flag becomes newInstance's showInViewMode argument. It is true only for the address
        // chosen through selectAddressById.
        boolean edit = preselectedAddressId != null && preselectedAddressId.equals(selectedAddressId);

        // The address name becomes part of the fragment tag.
        addFragment(address.getName(), selectedAddressId, transaction, edit);
      }
      // Runs after the attach or add in the same transaction, so showing one fragment and hiding
      // the rest is a single commit.
      detachOthers(selectedAddressId, transaction);
      transaction.commit();

      // Runs the commit now so the fragment is added and attached before its visibility hint is
      // set.
      fragmentManager.executePendingTransactions();
      // Not null here: either it was found in the map or addFragment has just created it.
      currentFragment.setUserVisibleHint(true);
    }
  }

  /**
   * Must run before accept, reload, selectPosition or refreshSelection, which all use the adapter
   * created here.
   */
  public void initView(View view, StyleChildren children) {
    // Uses the action bar's themed context so the spinner rows match the action bar.
    addressAdapter = new AddressListAdapter(activity.getSupportActionBar().getThemedContext(), children);
    listState.bindView(view, containerId);
    // The list stays hidden until accept delivers the first address book.
    listState.setContentShown(false);
    addressBookLoader.request(this, false);
  }

  public void addMenuItems(Menu menu) {
    // Adds a new item on each call, so it suits a menu that is rebuilt from scratch.
    MenuItem item = menu.add(AppResourceIds.StringIds.address_details_add_title);

    item.setOnMenuItemClickListener(new AddAddressClickListener(this))
        .setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);

    // Without addresses or open fragments, the add item gets no icon.
    if (hasCustomContent()) {
      item.setIcon(R.drawable.ic_menu_add);
    }
  }

  public void createOptionsMenu(Menu menu, MenuInflater inflater) {
    addMenuItems(menu);

    // The current detail fragment adds its own items after the add item.
    if (currentFragment != null) {
      currentFragment.onCreateOptionsMenu(menu, inflater);
    }
  }

  /**
   * The pop order must match save: fragment tags, selectedIndex, selectedAddressId,
   * preselectedAddressId, current fragment tag.
   */
  public void restoreState(QueuedSavedState state) {
    Map<String, Long> tags = ParcelUtils.fromBundle((Bundle) state.pop());
    for (Map.Entry<String, Long> entry : tags.entrySet()) {
      // findFragmentByTag returns null when the manager holds no fragment with that tag, and such
      // a null is stored as is.
      fragmentsById.put(entry.getValue(), (AddressDetailsFragment) fragmentManager.findFragmentByTag(entry.getKey()));
    }

    selectedIndex = (Integer) state.pop();
    selectedAddressId = (Long) state.pop();
    preselectedAddressId = (Long) state.pop();
    // Tags are looked up, so the fragment manager must already have restored its fragments when
    // this runs.
    currentFragment = (AddressDetailsFragment) fragmentManager.findFragmentByTag((String) state.pop());
  }

  @Override
  public void restore(Object state) {
    // Expects the object that save returned.
    restoreState((QueuedSavedState) state);
  }

  @Override
  public void accept(Object obj) {
    // obj must be an AddressBook; any other type throws ClassCastException.
    addressBook = (AddressBook) obj;

    CompatUtils.fillAdapter(addressBook.getAddresses(), addressAdapter, false);

    // With nothing to show, the menu item is hidden; otherwise the spinner is moved back to the
    // remembered selection.
    if (!hasCustomContent()) {
      host.hideMenuItem();
    } else {
      host.showMenuItem();
      host.selectSpinnerItem(findSelectedPosition());
    }
    addressAdapter.notifyDataSetChanged();
    listState.setContentShown(true);
    // Rebuilds the menu, so addMenuItems checks the icon again and the current fragment adds its
    // items.
    activity.supportInvalidateOptionsMenu();
  }

  public void selectAddressById(Long addressId) {
    selectedAddressId = addressId;
    // Also stored as the preselection, so that address's fragment is created with the flag set in
    // selectPosition.
    preselectedAddressId = addressId;
    // reload removes every fragment, so the chosen address gets a fresh fragment once the book
    // arrives and its position is selected.
    reload();
  }

  public void setFragmentsVisible(boolean visible) {
    for (AddressDetailsFragment fragment : fragmentsById.values()) {
      // Only currentFragment can get true. With visible false, every fragment is told it is
      // hidden.
      fragment.setUserVisibleHint(visible && fragment.equals(currentFragment));
    }
  }

  void addNewAddress() {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // The new fragment has a null id and null name, so it goes under the null key with a tag
    // ending in "null".
    AddressDetailsFragment previous = fragmentsById.get(null);
    // Removes the earlier unsaved form, so a second call starts with a blank fragment.
    if (previous != null) {
      transaction.remove(previous);
    }
    // detachOthers(null) skips the null key, whose old fragment is already being removed, and
    // detaches all the others. addFragment then takes over that key.
    detachOthers(null, transaction);
    addFragment(null, null, transaction, false);
    transaction.commit();
    listState.setContentShown(false);
  }

  public boolean hasAddresses() {
    // False before the first accept, and for a null or empty list.
    return addressBook != null && addressBook.getAddresses() != null && !addressBook.getAddresses().isEmpty();
  }

  public void resetSelection() {
    // After the reload, findSelectedPosition falls back to selectedIndex, now 0.
    selectedAddressId = null;
    selectedIndex = 0;
    reload();
  }

  public void refreshSelection() {
    // When only the new-address form remains, everything is cleared and the empty list is shown.
    if (hasOnlyUnselectedFragment()) {
      host.hideMenuItem();
      resetToEmpty();
    } else if (!fragmentsById.isEmpty() && !addressAdapter.isEmpty()) {
      // Clears the current fragment first so the guard in selectPosition does not block when the
      // new-address form was current.
      currentFragment = null;
      int position = findSelectedPosition();
      selectPosition(position);
      // selectPosition switches fragments but doesn't move the spinner, so the spinner is moved
      // here.
      host.selectSpinnerItem(position);
    }
  }

  @Override
  public QueuedSavedState save() {
    // The push order is read back in the same order by restoreState(QueuedSavedState).
    QueuedSavedState result = new QueuedSavedState();
    saveFragmentTags(result);
    result.push(selectedIndex);
    result.push(selectedAddressId);
    result.push(preselectedAddressId);
    // Null when no fragment is current.
    result.push(currentFragment != null ? currentFragment.getTag() : null);

    return result;
  }

  @Override
  public CharSequence getText() {
    // The empty-list text that listState shows through the ErrorSource contract.
    return activity.getString(AppResourceIds.StringIds.address_details_empty_message);
  }

  /**
   * Spinner adapter that shows address names, styled with the action bar's "Text" child style.
   */
  private static class AddressListAdapter extends TextItemAdapter<Address> {
    private AddressListAdapter(Context context, StyleChildren children) {
      super(context, children);
    }

    @Override
    protected String itemText(Address address) {
      return address.getName();
    }

    @Override
    protected void styleView(View item, StyleChildren children) {
      // Colours each row's text with the action bar's "Text" child style, so the rows match the
      // action bar.
      ViewStyles.getActionBarStyle(children).child("Text").getStyleable(TextColorStyle.class).apply(item);
    }
  }
}
