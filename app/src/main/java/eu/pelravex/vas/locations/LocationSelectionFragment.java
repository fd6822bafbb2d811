/*
 * Fragment that hosts the location selection screen. In onCreate it builds the location operations
 * and the presenter. In onCreateView the presenter fills the inflated layout, and in
 * onActivityCreated it sets up suggestions and restores the entered location. A network location
 * provider feeds a geocoding provider whose addresses go to the presenter, and a GeoMenuItem built
 * on the same provider fills the options menu. Once the presenter reports a stored location, the
 * fragment opens the required LocationNavigator component.
 */
package eu.pelravex.vas.locations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.location.GeocodeLocationProvider;
import eu.pelravex.vas.base.location.NetworkLocationProvider;
import eu.pelravex.vas.filters.GeoMenuItem;
import eu.pelravex.vas.fragments.PresenterFragment;
import eu.pelravex.vas.locations.operations.LocationOperations;
import eu.pelravex.vas.operations.OperationScreenFactory;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.windows.VasWindows;

public class LocationSelectionFragment
extends PresenterFragment
implements LocationSelectionCallback {
    private GeoMenuItem filter;
    private LocationSelectionPresenter presenter;

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.LOCATION_SELECTION.getWindowName();
    }

    @Override
    public void onLocationSelected() {
        // Relies on onActivityCreated having declared LocationNavigator as a required component.
        this.getComponent(LocationNavigator.class).open();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Declares LocationNavigator as required with an empty list of further components, so
        // onLocationSelected can fetch it.
        this.requireComponents(LocationNavigator.class, new Class[0]);
        // Must run after onCreateView, because setupSuggestions looks up the spinner in the
        // container that createView stored and binds it to the field attached there.
        this.presenter.setupSuggestions(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each operation is bound to this fragment's helper; the suggestion operation also gets an
        // operation screen built from the fragment and its view helper.
        ValueRequester validationOperation = LocationOperations.validate(this.getFragmentHelper());
        Requester fieldHintsRequester = LocationOperations.fieldHints(this.getFragmentHelper());
        Requester prefixFieldHintsOperation = LocationOperations.prefixedFieldHints(this.getFragmentHelper());
        Requester suggestPostcodeTownsOperation = LocationOperations.suggest(OperationScreenFactory.create(this.getFragmentHelper(), this, this.getViewHelper()), this.getFragmentHelper());
        // The fragment is both the selection callback and the host that supplies context, styles
        // and helpers.
        this.presenter = new LocationSelectionPresenter(this, this, validationOperation, suggestPostcodeTownsOperation, fieldHintsRequester, prefixFieldHintsOperation);
        NetworkLocationProvider locationProvider = new NetworkLocationProvider(this.getContext(), this.getFragmentHelper().getLifecycleEvents(), this.getFragmentHelper());
        this.filter = new GeoMenuItem(locationProvider);
        // The presenter is the address callback, so geocoded addresses are pushed into the current
        // field through onAddress.
        GeocodeLocationProvider geoLocationProvider = GeocodeLocationProvider.create(this.getContext(), null, this.getDialogHost(), locationProvider, this.presenter);
        // The network provider reports to the geocoding provider, which was itself created around
        // that provider, closing the loop.
        locationProvider.setCallback(geoLocationProvider);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.filter.populateMenu(menu, inflater, ViewStyles.getActionBarStyle(this.getStyleSheet()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // Inflated without a parent; the framework attaches the returned view.
        ViewGroup view = (ViewGroup)inflater.inflate(AppResourceIds.LayoutIds.location_fragment, null);
        this.presenter.createView(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the entered but unconfirmed location, which restoreLocation prefers over the
        // stored one after recreation.
        this.presenter.saveState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies a location that was restored but not yet applied; does nothing when none is
        // pending.
        this.presenter.applyPendingLocation();
    }

}
