/*
 * Shows the address book inside its activity and leaves data and selection to
 * AddressBookPresenter. onCreate builds the presenter, passing this fragment twice, the container
 * id and a handler from AddressBookOperationFactory. onCreateView makes the action-bar spinner.
 * onActivityCreated then registers the presenter, initializes the view, binds the spinner adapter
 * and, when the intent carries the add-new-address action, starts adding one. The spinner sits in
 * a menu item whose visibility the presenter drives, and displayed content is passed up to the
 * host's ProfileNavigator.
 */
package eu.pelravex.vas.user.profile.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.internal.widget.IcsAdapterView;
import com.actionbarsherlock.internal.widget.IcsSpinner;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.fragments.Cancellable;
import eu.pelravex.vas.user.profile.ProfileNavigator;
import eu.pelravex.vas.windows.VasWindows;

public class AddressBookFragment extends BaseFragment implements IcsAdapterView.OnItemSelectedListener, AddressBookController, AddressBookViewState {

  /**
   * Created in onCreate; the methods that use it assume onCreate has run.
   */
  private AddressBookPresenter presenter;
  private IcsSpinner spinner;

  /**
   * Null until onCreateOptionsMenu runs; setAddItemVisible tolerates that.
   */
  private MenuItem addItem;

  @Override
  public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setAddItemVisible(false);
    // Styles the list's empty view from the AddressBook/EmptyText style.
    getStyleSheet().child("AddressBook").child("EmptyText").getStyleable(TextColorStyle.class).apply(view.findViewById(android.R.id.empty));
  };

  private void setAddItemVisible(boolean visible) {
    if (addItem != null) {
      addItem.setVisible(visible);
    }
  }

  @Override
  public void reset() {
    presenter.resetSelection();
  }

  @Override
  public void setContent(Cancellable content) {
    // Forwards to the host's ProfileNavigator component; clearContent passes null here.
    getComponent(ProfileNavigator.class).setContent(content);
  }

  @Override
  public void loadEntry(Long addressId) {
    presenter.selectAddressById(addressId);
  }

  @Override
  public void selectSpinnerItem(int position) {
    spinner.setSelection(position);
  }

  @Override
  public void showMenuItem() {
    setAddItemVisible(true);
  }

  @Override
  public void hideMenuItem() {
    setAddItemVisible(false);
  }

  @Override
  public void clearContent() {
    setContent(null);
  }

  @Override
  public void reload() {
    presenter.reload();
  }

  @Override
  public String getWindowName() {
    return VasWindows.Fragments.ADDRESS_BOOK.getWindowName();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setHasOptionsMenu(true);
    getFragmentHelper().register(AddressBookPresenter.class.getName(), presenter);
    presenter.initView(getView(), getStyleSheet());
    // The spinner is created in onCreateView, which runs before onActivityCreated, so it is set by
    // now.
    spinner.setAdapter(presenter.getAdapter());

    Intent activityIntent = getBaseActivity().getIntent();
    if (activityIntent != null) {
      String action = activityIntent.getAction();
      // Matches the action set by AddAddressWindowExtras.
      if (StringUtils.equalsIgnoreEmpty(action, "ADDRESS_BOOK_ADD_NEW_ADDRES_ACTION")) {
        presenter.addNewAddress();
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    presenter = new AddressBookPresenter(this, IdRes.fragment_container, this, AddressBookOperationFactory.createAddressBookHandler(getFragmentHelper()));
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    presenter.createOptionsMenu(menu, inflater);
    // The spinner is the item's action view; at first it is visible only when the presenter
    // already has addresses.
    addItem = menu.add(StringIds.address_book).setActionView(spinner).setVisible(presenter.hasAddresses());
    addItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
    ActionBar actionBar = getBaseActivity().getSupportActionBar();
    // Built with the action bar's themed context so the spinner matches the bar's styling.
    spinner = new IcsSpinner(actionBar.getThemedContext(), null);
    spinner.setOnItemSelectedListener(this);
    return inflater.inflate(LayoutIds.address_book_fragment, container, false);
  }

  @Override
  public void onItemSelected(IcsAdapterView<?> arg0, View arg1, int arg2, long arg3) {
    presenter.selectPosition(arg2);
    // Rebuilds the options menu after the selection changes, which calls
    // presenter.createOptionsMenu again.
    getBaseActivity().supportInvalidateOptionsMenu();
  }

  @Override
  public void onNothingSelected(IcsAdapterView<?> arg0) {
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // setUserVisibleHint can be called before onCreate, while presenter is still null.
    if (presenter != null) {
      presenter.setFragmentsVisible(isVisibleToUser);
    }
  }
}
