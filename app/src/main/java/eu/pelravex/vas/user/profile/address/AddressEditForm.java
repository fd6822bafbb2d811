/*
 * Edit form for an address-book entry, built on AddressEditor, that adds a name field, a city
 * field with area autocomplete and the default-delivery and default-invoice checkboxes. createView
 * registers the form with the fragment helper, starts from a blank entry and wires the city
 * suggestions to the fragment's areas requester. setAddressValue copies an entry into the widgets
 * and remembers its id. readAddress rebuilds an entry from the widgets with that id, and the id is
 * also the only value kept by save and restore.
 */
package eu.pelravex.vas.user.profile.address;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.parcel.QueuedSavedState;
import eu.pelravex.form.labeled.AbstractLabeledInputText;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.form.labeled.LabeledInputView;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.address.AddressEditor;
import eu.pelravex.vas.address.AreasListParams;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.ui.labeled.LabeledInputAutoCompleteText;
import eu.pelravex.vas.user.profile.AreaSearchAdapter;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntry;
import eu.pelravex.form.validation.group.SimpleFormGroup;
import eu.pelravex.form.validation.ValidatedField;

public class AddressEditForm extends AddressEditor<AddressBookEntry> implements Restorable {
  private AddressDetailsFragment fragment;
  private CheckBox defaultDeliveryBox;
  private CheckBox defaultInvoiceBox;

  /**
   * Id of the entry being edited, or null for a new one. It is copied into every entry that
   * readAddress returns, so an edit keeps its identity.
   */
  private Long addressId;

  public AddressEditForm(AddressDetailsFragment addressDetailsFragment, StyleChildren children) {
    super(AppResourceIds.LayoutIds.address_details_edit, new AddressNameForm<LabeledInputView<?>>(), addressDetailsFragment,
        children);
    this.fragment = addressDetailsFragment;
  }

  /**
   * Suggestions are off while the text is set, so that filling the field from a stored entry does
   * not act as typing for the completer. They are switched back on afterwards.
   */
  private void setTextSilently(LabeledInputAutoCompleteText text, String value) {
    text.getCompleter().setSuggestionsEnabled(false);
    text.setText(value);
    text.getCompleter().setSuggestionsEnabled(true);
  }

  private void fillForm(AddressBookEntry entry) {
    fillTextField(entry);

    fillAreaField(entry);

    fillCheckboxes(entry);
  }

  /**
   * The billing flag maps to the invoice checkbox.
   */
  private void fillCheckboxes(AddressBookEntry entry) {
    defaultDeliveryBox.setChecked(entry.getAddressDetails().isDefaultDelivery());
    defaultInvoiceBox.setChecked(entry.getAddressDetails().isDefaultBilling());
  }

  private void fillAreaField(AddressBookEntry address) {
    @SuppressWarnings("unchecked")
    final LabeledInputAutoCompleteText area = (LabeledInputAutoCompleteText) getViews().getCity();
    setTextSilently(area, address.getAddressDetails().getCity());
  }

  private void fillTextField(AddressBookEntry address) {
    ((LabeledInputText) getViews().getNameField()).setText(address.getAddressDetails().getAddressName());
  }

  private void setupAreaAutoComplete() {
    // The controller handles editor actions on the city field and, together with the post code
    // location, feeds the suggestion adapter.
    final AreaInputController controller = new AreaInputController(
        (LabeledInputAutoCompleteText) getViews().getCity(), getPostCodeLocation());
    LabeledInputAutoCompleteText area = (LabeledInputAutoCompleteText) getViews().getCity();
    // Towns are searched through fragment.requestData(), so the fragment's areas requester must
    // exist before createView runs.
    area.getCompleter().setProvider(
        new AreaSearchAdapter(AreasListParams.ModeCode.TOWNS, controller, fragment.requestData()));
    area.getAutoCompleteText().setOnEditorActionListener(controller);
  }

  @Override
  public View createView(Context context) {
    // Registration under the class name links this form's save and restore to the fragment helper.
    fragment.getFragmentHelper().register(getClass().getName(), this);
    View result = super.createView(context);
    // Starts from an empty entry with empty details, so a current address exists before any entry
    // is filled in.
    setCurrentAddress(createAddress());
    getCurrentAddress().setAddress(new AddressBookEntry.AddressDetails());
    // The checkboxes are found only here; initialize, fillCheckboxes and readAddress all need
    // createView to have run first.
    defaultDeliveryBox = (CheckBox) result.findViewById(AppResourceIds.IdRes.default_delivery);
    defaultInvoiceBox = (CheckBox) result.findViewById(AppResourceIds.IdRes.default_invoice);

    ((AbstractLabeledInputText) getViews().getNameField()).setSingleLine();
    setupAreaAutoComplete();
    return result;
  }

  @Override
  public void initialize(StyleNode children) {
    super.initialize(children);

    ViewStyles.applyCheckBoxStyle(children, defaultDeliveryBox);
    ViewStyles.applyCheckBoxStyle(children, defaultInvoiceBox);
  }

  public void restoreState(QueuedSavedState state) {
    // Pops the one value that save pushes, so the two must stay in step.
    addressId = (Long) state.pop();
  }

  @Override
  public void restore(Object state) {
    restoreState((QueuedSavedState) state);
  }

  @Override
  public void setAddressValue(AddressBookEntry entry) {
    // The id is captured before the base call and the filling of the widgets, and readAddress
    // writes it back. For example, editing entry 5 gives a read entry with id 5, while a new form
    // gives null.
    addressId = entry.getAddressDetails().getId();
    super.setAddressValue(entry);
    fillForm(entry);
  }

  @Override
  protected SimpleFormGroup createValidator(Context context) {
    SimpleFormGroup group = super.createValidator(context);
    group.attachView((ValidatedField) getViews().getNameField(), context);

    return group;
  }

  @Override
  public AddressBookEntry readAddress() {
    // The base class reads its fields first, and the id, name, flags and city from this form are
    // then set on that result.
    setCurrentAddress(super.readAddress());
    getCurrentAddress().getAddressDetails().setId(addressId);
    getCurrentAddress().getAddressDetails().formatLine(((LabeledInputText) getViews().getNameField()).getText());
    getCurrentAddress().getAddressDetails().setDefaultDelivery(defaultDeliveryBox.isChecked());
    getCurrentAddress().getAddressDetails().setDefaultBilling(defaultInvoiceBox.isChecked());

    // The city is taken from the autocomplete field's current text, which is typed or chosen.
    getCurrentAddress().getAddressDetails().setCity(((LabeledInputAutoCompleteText) getViews().getCity()).getText());
    return getCurrentAddress();
  }

  @Override
  protected AddressBookEntry createAddress() {
    return new AddressBookEntry();
  }

  @SuppressWarnings("unchecked")
  @Override
  protected AddressNameForm<LabeledInputView<?>> getViews() {
    return (AddressNameForm<LabeledInputView<?>>) super.getViews();
  }

  @Override
  public QueuedSavedState save() {
    // Only the address id is kept; the field values are not part of this state.
    QueuedSavedState result = new QueuedSavedState();
    result.push(addressId);

    return result;
  }
}
