/*
 * Drives the location selection screen. createView builds the adapters, list views and hint
 * operations, asks LocationPresenterRegistry for the content layout and the form field for the
 * configured mode, and wires the confirm button. setupSuggestions then fills the suggestion
 * spinner and loads a pending location from saved state or the location store. Field edits keep
 * the spinner in sync and enable confirm only for valid values. Confirm sends the value to
 * validation, and the ValidationView callbacks either store the location and notify the callback
 * or show the errors on the field.
 */
package eu.pelravex.vas.locations;

import android.location.Address;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.form.ViewSupplier;
import eu.pelravex.form.input.ObservableValue;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.adapters.CollectionAdapterBinder;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.adapters.SingleSpinnerAdapter;
import eu.pelravex.vas.base.DefaultOperationRunner;
import eu.pelravex.vas.base.EqualityChecker;
import eu.pelravex.vas.base.location.GeocodeLocationProvider;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.list.ClickableList;
import eu.pelravex.vas.list.PredicateSelectionPresenter;
import eu.pelravex.vas.list.SingleSelectionPresenter;
import eu.pelravex.vas.list.items.ItemDataExtractor;
import eu.pelravex.vas.locations.model.LocationFieldParams;
import eu.pelravex.vas.locations.model.LocationFieldParamsWithPrefix;
import eu.pelravex.vas.locations.model.LocationFieldHints;
import eu.pelravex.vas.locations.model.LocationParams;
import eu.pelravex.vas.locations.model.LocationSuggestions;
import eu.pelravex.vas.locations.model.LocationValidationResult;
import eu.pelravex.vas.locations.model.LocationWithPrefixFieldHints;
import eu.pelravex.vas.locations.operations.CollectionFieldHintsOperation;
import eu.pelravex.vas.locations.operations.ItemFieldHintsOperation;
import eu.pelravex.vas.locations.operations.PrefixedCollectionHintsOperation;
import eu.pelravex.vas.locations.operations.PrefixedLocationHintsOperation;
import eu.pelravex.vas.locations.operations.ValidationResultHandler;
import eu.pelravex.vas.locations.operations.ValidationView;
import eu.pelravex.vas.locations.operations.builders.DefaultParamsBuilder;
import eu.pelravex.vas.locations.operations.builders.ExtendedParamsBuilder;
import eu.pelravex.vas.locations.operations.builders.FieldHintsMapper;
import eu.pelravex.vas.locations.operations.builders.KeyedFieldParamsBuilder;
import eu.pelravex.vas.locations.operations.builders.NamedParamsBuilder;
import eu.pelravex.vas.locations.operations.builders.PrefixedLocationMapper;
import eu.pelravex.vas.locations.operations.builders.StringFieldMapper;
import eu.pelravex.vas.locations.town.Town;
import eu.pelravex.vas.locations.town.TownEqualityComparer;
import eu.pelravex.vas.locations.town.TownListAdapter;
import eu.pelravex.vas.locations.town.TownListUpdater;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.labeled.LabeledHintSpinner;
import eu.pelravex.vas.ui.widget.spinner.SingleChoiceHintSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** This presenter binds the location selection UI and the location operations together.
 * It restores and stores the entered location and accepts geocoded addresses.
 */
public class LocationSelectionPresenter<T, V>
implements GeocodeLocationProvider.AddressCallback,
ValidationView {
    /** Notified once the selected location has been stored.*/
    private LocationSelectionCallback callback;
    /** Container view is used to access all GUI items*/
    private ViewGroup container;
    /** Hosting fragment; supplies context, styles and helpers.*/
    private BaseFragment host;
    /** Hold presenter to display/handle form. We have to use 2 generic types, one for the location and second for the validation result.*/
    LocationField<T, V> presenter;
    /** Location mode of this form.*/
    LocationMode mode;
    /** Handles the results of the location validation.*/
    ValidationResultHandler selectionListener;
    /** Where to remember/save locations?*/
    private LocationInfoStore settings;
    /** Enabled only while the entered location is valid.*/
    private Button confirmButton;
    /** Suggestions shown by suggestionsSpinner.*/
    private SingleSpinnerAdapter<NamedValue<T>> adapter;
    /**
     * Assigned in setupSuggestions together with adapter; onValueChanged uses both, so field
     * changes are handled only after that call.
     */
    private LabeledHintSpinner<NamedValue<T>> suggestionsSpinner;
    /** Location restored from saved state or storage, waiting to be applied.*/
    private Map<String, Object> pendingLocation;
    /** Validates the entered location on confirm.*/
    ValueRequester<? extends LocationValidationResult, ? super LocationParams> validationOperation;
    /** Loads the location suggestions.*/
    private Requester<? extends LocationSuggestions, ? super Void> suggestionsOperation;
    /** Provide it to town selection views*/
    private Requester<? extends LocationFieldHints, ? super LocationFieldParams> fieldHintsOperation;
    /** Provide it to address-with-street view*/
    private Requester<? extends LocationWithPrefixFieldHints, ? super LocationFieldParamsWithPrefix> prefixHintsOperation;

    /**
     * Only stores collaborators and fetches the location store from the global VasContext; no
     * views exist yet, so createView must run before setupSuggestions or applyPendingLocation.
     */
    public LocationSelectionPresenter(LocationSelectionCallback callback, BaseFragment host, ValueRequester<? extends LocationValidationResult, ? super LocationParams> validationOperation, Requester<? extends LocationSuggestions, ? super Void> suggestionsOperation, Requester<? extends LocationFieldHints, ? super LocationFieldParams> fieldHintsOperation, Requester<? extends LocationWithPrefixFieldHints, ? super LocationFieldParamsWithPrefix> prefixHintsOperation) {
        this.settings = VasContext.getInstance().getLocationStorage();
        // The handler is given this presenter as its ValidationView, and ConfirmClickListener
        // passes it to each validation request.
        this.selectionListener = new ValidationResultHandler(this);
        this.callback = callback;
        this.host = host;
        this.validationOperation = validationOperation;
        this.suggestionsOperation = suggestionsOperation;
        this.fieldHintsOperation = fieldHintsOperation;
        this.prefixHintsOperation = prefixHintsOperation;
    }

    /**
     * Asks the registry for the mode's field. If none is returned, no view is added and null is
     * returned; onAddress checks for that null, but the other methods assume a field exists.
     */
    private LocationField<T, V> attachPresenter(LocationPresenterRegistry registry) {
        LocationField<T, V> res = registry.getPresenter(this.mode);
        if (res != null) {
            // Looked up anywhere under the root container, so the content layout must already be
            // added, as createView does before calling this.
            ViewGroup locationsContainer = (ViewGroup)this.container.findViewById(AppResourceIds.IdRes.locations_container);
            locationsContainer.addView(res.createView(this.host.getContext()));
            // detect changes to update the confirm button
            final Validator<T> validation = res.getValidator();
            // The comparator comes from the mode, so each mode decides when a suggestion matches
            // the field's value; an AlwaysEqualComparator, for instance, would match the first
            // suggestion.
            final EqualityChecker comparator = this.mode.createComparator();
            // Every later change goes through ValueChangeListener to onValueChanged, carrying this
            // comparator and validator.
            res.setOnValueChangedListener(new ValueChangeListener(this, comparator, validation));
            // Field styles come from the LocationSelection child of the host's style sheet.
            res.initialize(this.host.getStyleSheet().child("LocationSelection"));
        }
        return res;
    }

    /**
     * Selects the first suggestion that the mode's comparator finds equal to the field's value, or
     * clears the spinner when none matches, then enables confirm only if the validator accepts the
     * value. Example: if the field holds a town equal to the second suggestion, the loop stops
     * there, the spinner shows that item, and confirm follows the validation outcome for that
     * town.
     */
    final void onValueChanged(ObservableValue<? extends T> field, EqualityChecker<T> comparator, Validator<T> validation) {
        boolean found = false;
        T value = field.getValue();
        // allow updating of selection without notification
        SingleChoiceHintSpinner.OnItemSelectedListener<NamedValue<T>> savedListener = this.suggestionsSpinner.getOnItemSelectedListener();
        // Without muting, the setValue calls below would reach the saved listener as if the user
        // had picked an item; the listener is restored afterwards whether or not a match was
        // found.
        this.suggestionsSpinner.setOnItemSelectedListener(null);
        Iterator<NamedValue<T>> iterator = this.adapter.iterator();
        while (iterator.hasNext()) {
            NamedValue<T> item = iterator.next();
            // The first match wins, and later equal suggestions are never checked.
            if (!comparator.isEqual(item.getValue(), value)) continue;
            this.suggestionsSpinner.setValue(item);
            found = true;
            break;
        }
        if (!found) {
            // With no match the spinner is cleared, so it does not keep showing an earlier
            // suggestion.
            this.suggestionsSpinner.setValue(null);
        }
        // restore notifications
        this.suggestionsSpinner.setOnItemSelectedListener(savedListener);
        ValidationOutcome vr = validation.validate(value);
        // An invalid value disables confirm again, so the button follows each edit.
        this.confirmButton.setEnabled(vr.isValid());
    }

    private void showToast(String message) {
        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.host.getContext(), message, 1).show();
    }

    /**
     * Saved instance state wins over the store: after recreation the entered location written by
     * saveState is used, otherwise the location stored for the app's context id. A missing map
     * from either source becomes an empty map, so the result is never null.
     */
    private Map<String, Object> restoreLocation(Bundle savedInstanceState) {
        Map location;
        if (savedInstanceState != null) {
            // Same key that saveState writes; the two must stay in sync.
            Bundle bundle = savedInstanceState.getBundle("LocationFragment.ENTERED_LOCATION");
            location = ParcelUtils.fromBundle(bundle);
        } else {
            LocationInfo info = this.settings.findLocation(this.host.getAppContext().getContextId());
            location = info.getLocation();
        }
        Map<String, Object> locationMap = location == null ? new HashMap<String, Object>() : location;
        return locationMap;
    }

    /**
     * Must be called first: it stores the container and assigns mode, presenter and confirmButton,
     * which the other methods use.
     */
    public View createView(ViewGroup root) {
        this.container = root;
        ViewGroup internalContainer = (ViewGroup)this.container.findViewById(AppResourceIds.IdRes.contentContainer);
        // background:
        this.host.getStyleSheet().child("LocationSelectionRoot").getStyleable(BackgroundStyle.class).apply(internalContainer);
        // The confirm button must exist in the root layout; its click listener is set only after
        // the field is attached.
        this.confirmButton = (Button)this.container.findViewById(AppResourceIds.IdRes.confirm_location_selection_button);

        // Town suggestions, or list of all towns, data:
        ArrayList<Town> suggestions = new ArrayList<Town>();
        // The same suggestions list is also given to the CollectionAdapterBinder below, so both
        // work on one list instance.
        TownListAdapter townsAdapter = new TownListAdapter(this.host.getContext(), suggestions);
        townsAdapter.setStyle(this.host.getStyleSheet().child("LocationSelection").child("TownsList"));
        // Town items for the selection list:
        ItemListAdapter townResourceAdapter = new ItemListAdapter(this.host.getBaseActivity());
        // Update the town items on each change:
        TownListUpdater taskUTT = new TownListUpdater(townResourceAdapter);
        // List views for the location forms:
        ViewSupplier nonScrolledViewSupplier = new NonScrollableListProvider(this);
        ViewSupplier listViewFactory = new ListViewProvider(this);
        // Requesters plus adapters:
        DefaultOperationRunner fieldHintsRequester = new DefaultOperationRunner(this.fieldHintsOperation);
        FieldHintsMapper fieldHintsFormatter = new FieldHintsMapper();
        ExtendedParamsBuilder extendedParamHintsOp = new ExtendedParamsBuilder();

        // Town hints from other fields from list.
        CollectionFieldHintsOperation uttBuilder = new CollectionFieldHintsOperation(fieldHintsRequester, fieldHintsFormatter, extendedParamHintsOp);
        // Receives the same adapter and list instance created above.
        CollectionAdapterBinder binder = new CollectionAdapterBinder<Town>(townsAdapter, suggestions);

        // Town hints from other fields for one town!
        ItemFieldHintsOperation townHintsOperation = new ItemFieldHintsOperation(fieldHintsRequester, fieldHintsFormatter, new DefaultParamsBuilder());
        // Streets and postcode towns

        DefaultOperationRunner postcodeTownsRequester = new DefaultOperationRunner(this.prefixHintsOperation);
        // Both prefixed operations share one runner around the prefix hints operation and differ
        // only in their mapper and params builder.
        PrefixedCollectionHintsOperation suggestTownsUtt = new PrefixedCollectionHintsOperation(postcodeTownsRequester, new StringFieldMapper(), new KeyedFieldParamsBuilder());
        PrefixedLocationHintsOperation streetsOp = new PrefixedLocationHintsOperation(postcodeTownsRequester, new PrefixedLocationMapper(), new NamedParamsBuilder());

        // Builds the non-scrolling list now; the cast requires that list to be a ClickableList,
        // and town matching uses TownEqualityComparer.
        PredicateSelectionPresenter multiPresenter = new PredicateSelectionPresenter<Town>(townResourceAdapter, (ClickableList)nonScrolledViewSupplier.createView(this.host.getContext()), TownEqualityComparer.INSTANCE, ItemDataExtractor.getInstance());
        // Town selection presenter:
        SingleSelectionPresenter singleUTT = new SingleSelectionPresenter<Town>((ListView)listViewFactory.createView(this.host.getContext()).findViewById(android.R.id.list), townsAdapter, townsAdapter);
        // All commands with presenters and adapters:
        LocationPresenterRegistry factory = new LocationPresenterRegistry(this.host.getContext(), townsAdapter, townResourceAdapter, binder, taskUTT, uttBuilder, townHintsOperation, this.host.getFragmentHelper(), suggestTownsUtt, streetsOp, multiPresenter, singleUTT, listViewFactory, nonScrolledViewSupplier);
        // Mode is read from the app settings here, before anything that depends on it; every later
        // mode-based step, such as comparator, map conversion and validation results, uses this
        // value.
        this.mode = this.host.getAppContext().getSettings().getLocationMode();
        // The content layout goes in before the field is attached, because attachPresenter
        // searches the root for locations_container.
        ViewGroup contentRoot = factory.createContentView(this.host.getContext(), this.mode);
        internalContainer.addView(contentRoot);
        // Null when the registry has no factory for the mode.
        this.presenter = this.attachPresenter(factory);
        this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        ViewStyles.applyButtonStyle(this.host.getStyleSheet(), this.confirmButton);
        return root;
    }

    /**
     * Converts the pending map through the mode and pushes it into the field. Pending is cleared
     * first, so a location is applied at most once, and a map the mode cannot convert is dropped.
     * Called from setupSuggestions and again from onStart, where nothing is pending after the
     * first call unless set since.
     */
    public void applyPendingLocation() {
        if (this.pendingLocation != null) {
            Object location = this.mode.createLocationObject(this.pendingLocation);
            this.pendingLocation = null;
            if (location != null) {
                // Unchecked cast: the mode's object is taken to be of the field's type T.
                this.presenter.accept((T) location);
            }
        }
    }

    @Override
    public void onAddress(Address address) {
        // Ignored until a field is attached. A null address, or one the mode cannot convert, shows
        // the error toast; otherwise the converted location replaces the field's value.
        if (this.presenter != null) {
            boolean attachmentFailed = true;
            if (address != null) {
                Object location = this.mode.createLocationObject(address);
                if (location != null) {
                    this.presenter.accept((T) location);
                    attachmentFailed = false;
                }
            }
            if (attachmentFailed) {
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.host.getContext(), AppResourceIds.StringIds.location_obtain_error_message, 0).show();
            }
        }
    }

    /** To set up suggestionsSpinner, and request suggestions.*/
    public void setupSuggestions(Bundle savedInstanceState) {
        // The spinner adapter exists only from this call on, so onValueChanged depends on
        // setupSuggestions having run.
        this.adapter = new SingleSpinnerAdapter<NamedValue<T>>(this.host.getContext(), this.host.getStyleSheet());
        this.suggestionsSpinner = (LabeledHintSpinner)this.container.findViewById(AppResourceIds.IdRes.suggestions_spinner);
        this.suggestionsSpinner.getHintSpinner().setDialogStyleNode(this.host.getSecondaryStyleSheet());
        this.suggestionsSpinner.initialize(this.host.getStyleSheet().child("LabeledSpinner"));
        // The binder receives the attached field, the adapter and the spinner, so this must run
        // after createView.
        LocationSpinnerBinder<T> operationResultUT = new LocationSpinnerBinder<T>(this.presenter, this.host.getFragmentHelper(), this.adapter, this.suggestionsSpinner);
        LocationSuggestionsHandler suggestionsHandler = new LocationSuggestionsHandler(operationResultUT, mode);
        // Suggestions are requested before the pending location is applied; the handler also gets
        // the mode.
        this.suggestionsOperation.request(suggestionsHandler, null);
        this.pendingLocation = this.restoreLocation(savedInstanceState);
        this.applyPendingLocation();
    }

    /** When operation has returned no error, it stores used location and notifies UI.*/
    @Override
    public void showMessage(String text, String details) {
        // Stores text, details and the field's current value as a map under the app's context id,
        // then tells the callback; restoreLocation reads this entry later when there is no saved
        // state.
        this.settings.saveLocation(new LocationInfo(text, details, this.getLocationMap()), this.host.getAppContext().getContextId());
        this.callback.onLocationSelected();
    }

    /** When operation has error(s), then just display errors.*/
    @Override
    public void showMessages(List<String> messages, String title) {
        // The mode turns the messages into the field's validation result type V; the cast is
        // unchecked.
        this.presenter.setValidationResult((V) this.mode.createValidationResult(messages));
        // A null or empty title shows no toast.
        if (StringUtils.isNotEmpty((CharSequence)title)) {
            this.showToast(title);
        }
    }

    protected Map<String, Object> getLocationMap() {
        // Requires an attached field; the mode converts its current value into the map.
        return this.mode.createMapResult(this.presenter.getValue());
    }

    public void saveState(Bundle outState) {
        // Saves the entered value, confirmed or not, under the key that restoreLocation reads.
        outState.putBundle("LocationFragment.ENTERED_LOCATION", ParcelUtils.toBundle(this.getLocationMap()));
    }

    @Override
    public void showSuccess() {
        // Shows a long toast with the locations_error_title string; nothing is stored here.
        this.showToast(this.host.getString(AppResourceIds.StringIds.locations_error_title));
    }
}
