/*
 * Shows one address-book entry in view or edit mode on top of BaseMultiModeFragment. The addressId
 * field, read from the arguments or saved state, decides everything that differs between a stored
 * and a new address: a stored one is loaded through entryHolder, a new one uses the blank
 * defaultEntryResult. createFetchOperation wires the loaders for the entry, the countries list and
 * the city areas that the edit form reads back through this fragment. A successful save reaches
 * onResponse, which writes the entry into the activity result and asks the AddressBookController
 * host to load it again. Deletion runs from the menu item through the confirmation dialog to
 * deleteOperation, whose response goes to responseListener.
 */
package eu.pelravex.vas.user.profile.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.IdentityConverter;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Fetcher;
import eu.pelravex.operations.Loadable;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.MappedRequester;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.address.AddressOperations;
import eu.pelravex.vas.address.AreasListParams;
import eu.pelravex.vas.address.model.AreasList;
import eu.pelravex.vas.address.model.AreasListResult;
import eu.pelravex.vas.address.model.CountriesList;
import eu.pelravex.vas.address.model.CountriesListResult;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.model.XmlDataType;
import eu.pelravex.vas.operations.ChainedOperation;
import eu.pelravex.vas.operations.NestedExtractor;
import eu.pelravex.vas.operations.PostQueries;
import eu.pelravex.vas.ui.TileBinder;
import eu.pelravex.vas.user.profile.BaseMultiModeFragment;
import eu.pelravex.vas.user.profile.ProfileNavigator;
import eu.pelravex.vas.user.profile.ViewMode;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntry;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntryResult;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.VasWindows;

public class AddressDetailsFragment extends BaseMultiModeFragment {
  /**
   * Null means a new address. rebuildContent() turns this into the choice between the loaded and
   * the default entry, the visibility of the delete item, editability and whether edit mode may be
   * left.
   */
  Long addressId;
  /**
   * Created in onCreate; the delete dialog's positive button requests it with the current
   * addressId.
   */
  ValueRequester<? extends SingleQueryResponse, ? super Long> deleteOperation;
  /**
   * Set in createFetchOperation and only queried while addressId is non-null.
   */
  AddressBookEntryOperation entryHolder;
  /**
   * Its value is read with a null key in onLocationSelected; AddressEntryProvider returns no entry
   * until that value is present.
   */
  AbstractLoader<?, ? extends CountriesListResult, ? super String> countriesOperation;

  /**
   * Handed to AddressEditForm through requestData() for the city autocomplete; it stays null until
   * createFetchOperation has run.
   */
  private Requester<? extends AreasList, ? super AreasListParams> areasOperation;

  Consumer<SingleQueryResponse> responseListener = new AddressResponseListener(this);
  DialogListener deleteDialogListener = new AddressDeleteDialogListener(this);
  /**
   * Holds one empty AddressBookEntry and stands in as the entry of a new address.
   */
  AddressBookEntryResult defaultEntryResult;

  final boolean rebuildContent() {
    return addressId != null;
  }

  /**
   * The branch follows the addressId field, not the parameter. With the field set, an argument of
   * 42 returns entryHolder.get(42); with the field null the argument is ignored and the default
   * entry comes back.
   */
  SingleQueryResult<AddressBookEntry> getEntryResult(Long addressId) {
    return rebuildContent() ? (AddressBookEntryResult) entryHolder.get(addressId) : defaultEntryResult;
  }

  /**
   * Creates the fragment with its arguments set.
   * 
   * @see #initState(Bundle)
   * @param addressId - id of the shown address, null for a new one
   * @param showInViewMode - indicates whether to show created fragment in view mode or edit mode
   */
  public static AddressDetailsFragment newInstance(Long addressId, boolean showInViewMode) {
    AddressDetailsFragment result = new AddressDetailsFragment();
    // addressId is stored even when null, and initState and onSaveInstanceState use the same key.
    Bundle bundle = new Bundle(2);

    bundle.putSerializable("AddressDetailsFragment.ADDRESS_ID", addressId);
    bundle.putBoolean("AddressDetailsFragment.SHOW_IN_VIEW_MODE", showInViewMode);
    result.setArguments(bundle);

    return result;
  }

  private void addDeleteMenuItem(Menu menu) {
    // Visible only for a stored address while the fragment is added; a new address cannot be
    // deleted.
    MenuItem delete = menu.add(ResourceUtils.getString(AppResourceIds.StringIds.delete))
        .setIcon(android.R.drawable.ic_menu_delete).setVisible(rebuildContent() && isAdded());

    delete.setShowAsAction(com.actionbarsherlock.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
    delete.setOnMenuItemClickListener(new DeleteAddressMenuListener(this));
  }

  private void setResultWithEntry(String result) {
    Intent intent = new Intent();
    // For a new address the entry has no id yet, so the server's result string is converted with
    // XmlDataType.LONG and set as its id. The caller then receives the entry together with its new
    // id.
    AddressBookEntry entry = (AddressBookEntry) getCurrentData();

    if (entry.getAddressDetails().getId() == null) {
      entry.getAddressDetails().setId((Long) XmlDataType.LONG.getValue(result));
    }

    intent.putExtra("AddressDetailsFragment.Address_details", entry);
    getBaseActivity().setResult(Activity.RESULT_OK, intent);
  }

  @Override
  protected Object getParam() {
    return registerWithActivity();
  }

  @Override
  protected ProfileNavigator getFragmentHost() {
    return refreshMode();
  }

  /**
   * A new address never leaves edit mode this way; for a stored one the base class decides.
   */
  @Override
  protected boolean tryExitEdit() {
    return rebuildContent() && super.tryExitEdit();
  }

  /**
   * The cast relies on the host that onActivityCreated declares as a required component.
   */
  protected AddressBookController refreshMode() {
    return (AddressBookController) super.getFragmentHost();
  }

  Requester<? extends AreasList, ? super AreasListParams> requestData() {
    return areasOperation;
  }

  @Override
  protected ValueRequester createQueryOperation(Loader loader) {
    return AddressBookOperationFactory.createEntryHandler(loader, (StateRegistry) getFragmentHelper());
  }

  @SuppressWarnings("unchecked")
  @Override
  protected ValueRequester createFetchOperation(LoaderProvider provider) {
    // The order matters: entryHolder and countriesOperation must be set before the returned query
    // runs, because AddressEntryQuery and AddressEntryLoader read them through this fragment.
    AbstractLoader loader = AddressOperations.areasListOperation(OperationFactory.createOperation(getFragmentHelper(),
        AreasListResult.class));

    areasOperation = new MappedRequester(loader, NestedExtractor.getInstance(), IdentityConverter.getInstance());
    entryHolder = new AddressBookEntryOperation(provider.getLoader(AddressBookEntryResult.class));
    countriesOperation = AddressOperations.countriesListOperation(provider.getLoader(CountriesListResult.class),
        getFragmentHelper());

    // The same handler is used by the chained keyed request and by the keyless request in
    // AddressEntryQuery.
    Consumer<CountriesListResult> countryHandler = new CountriesResultListener(this);
    ChainedOperation entryLoader = new ChainedOperation(
        new AddressEntryLoader(this), countriesOperation, countryHandler, null);

    return new AddressEntryQuery(this, countryHandler, entryLoader);
  }

  @Override
  public void initState(Bundle state) {
    super.initState(state);
    // Reads the key that newInstance and onSaveInstanceState write, so it works with either
    // bundle.
    addressId = (Long) state.getSerializable("AddressDetailsFragment.ADDRESS_ID");
  }

  @Override
  protected void addEditMenuItem(Menu menu) {
    super.addEditMenuItem(menu);
    // The delete item comes after the base edit item.
    addDeleteMenuItem(menu);
  }

  @Override
  protected void onResponse(SingleQueryResponse response) {
    // On a create, this result carries the new id; on an update it is used only for the activity
    // result.
    String result = (String) response.getQueryResultForId(PostQueries.UPDATE_ADDRESS.getName());

    setResultWithEntry(result);

    // For example, with addressId null and a result that converts to 17, the host loads entry 17.
    // The addressId field itself is not changed here.
    Long entryId = addressId == null ? (Long) XmlDataType.LONG.getValue(result) : addressId;
    refreshMode().loadEntry(entryId);

    // The activity result and the reload request are issued before the base handling runs.
    super.onResponse(response);
  }

  protected void populateAreas(AddressBookEntry address, ViewMode mode) {
    // Only edit mode needs the country list. It must already be loaded, because getResult() is
    // called on whatever onLocationSelected returns.
    if (mode.equals(ViewMode.EDIT)) {
      AddressEditForm form = (AddressEditForm) getFormState();
      CountriesList countries = onLocationSelected().getResult();

      form.setCountries(countries.getAreas(), getContext());
    }
  }

  @Override
  protected void onModeChanged(Object address, ViewMode mode) {
    populateAreas((AddressBookEntry) address, mode);
  }

  protected boolean isEntryEditable(AddressBookEntry entry) {
    // Ignores the entry's contents, so isValid is false for every new address.
    return rebuildContent();
  }

  @Override
  protected boolean isValid(Object entry) {
    return isEntryEditable((AddressBookEntry) entry);
  }

  @Override
  public String getWindowName() {
    return VasWindows.Fragments.USER_PROFILE.getWindowName();
  }

  protected CountriesListResult onLocationSelected() {
    return (CountriesListResult) countriesOperation.get(null);
  }

  protected Long registerWithActivity() {
    return addressId;
  }

  @Override
  protected TileBinder<AddressBookEntry> createViewContent() {
    return new AddressDetailsView();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Declares AddressBookController as required, which refreshMode's cast depends on.
    requireComponents(AddressBookController.class);

    // The delete confirmation dialog is matched to deleteDialogListener by this key.
    getDialogHost().attachListener("AddressDetailsFragment.DELETE_ADDRESS_DIALOG", deleteDialogListener);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Built before super.onCreate so that it is already set for anything that call reaches back
    // into.
    defaultEntryResult = new AddressBookEntryResult();
    defaultEntryResult.addEntry(new AddressBookEntry());
    super.onCreate(savedInstanceState);

    Bundle arguments = getArguments();
    // The arguments may be absent here, and addressId then stays as it is.
    if (arguments != null) {
      addressId = (Long) arguments.getSerializable("AddressDetailsFragment.ADDRESS_ID");
    }
    // Built after super.onCreate, once the fragment helper is in use.
    deleteOperation = new DeleteAddressOperation(getFragmentHelper().queryFor(SingleQueryResponse.class),
        getFragmentHelper());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(AppResourceIds.LayoutIds.user_address_details, container, false);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("AddressDetailsFragment.ADDRESS_ID", addressId);
  }

  @Override
  protected TileBinder<AddressBookEntry> createEditContent() {
    return new AddressEditForm(this, getSecondaryStyleSheet());
  }

  @Override
  protected ViewMode defaultMode() {
    // The absent flag defaults to false, which falls back to the base default mode; unlike
    // onCreate, this assumes the arguments exist.
    return getArguments().getBoolean("AddressDetailsFragment.SHOW_IN_VIEW_MODE", false) ? ViewMode.VIEW
        : super.defaultMode();
  }

  @Override
  protected Fetcher<? extends SingleQueryResult<AddressBookEntry>, ? super Long> createUpdateOperation() {
    // Returns no entry until the countries result is present, then the loaded or the default
    // entry.
    return new AddressEntryProvider(this);
  }

  @Override
  protected Loadable<? super Long> createSaveOperation() {
    return new AddressSelectionListener(this);
  }
}
