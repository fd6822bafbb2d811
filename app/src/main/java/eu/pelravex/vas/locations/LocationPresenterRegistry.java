/*
 * Maps each location mode to a factory that builds its form field, and picks the content layout
 * for a mode. The constructor wires the shared adapters, requesters and list suppliers into the
 * factories once. getPresenter asks the mode's factory for a field on each call, and
 * createContentView inflates the matching container layout.
 */
package eu.pelravex.vas.locations;

import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import eu.pelravex.android.KeyedRegistry;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.form.ViewSupplier;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.list.ListViewSelectionPresenter;
import eu.pelravex.vas.list.SelectionListPresenter;
import eu.pelravex.vas.locations.address.AddressFormFactory;
import eu.pelravex.vas.locations.address.AddressLocation;
import eu.pelravex.vas.locations.address.StreetInfo;
import eu.pelravex.vas.locations.stub.StubLocationFactory;
import eu.pelravex.vas.locations.postcode.PostcodeFactory;
import eu.pelravex.vas.locations.postcode.PostcodeWithTown;
import eu.pelravex.vas.locations.postcode.PostcodeWithTownFactory;
import eu.pelravex.vas.locations.town.Town;
import eu.pelravex.vas.locations.town.TownSelectionForm;
import eu.pelravex.vas.ui.Consumer;

import java.util.Collection;

public class LocationPresenterRegistry {
    private KeyedRegistry<LocationMode, PresenterFactory<?, ?>> presenters;

    /**
     * Several parameters share a type, for example two Consumer and two ViewSupplier arguments, so
     * the compiler cannot catch swapped arguments at the call site.
     */
    public LocationPresenterRegistry(Context context, ListAdapter townsAdapter, ItemListAdapter townResourceAdapter, Consumer<? super Collection<Town>> taskUTT, Consumer<? super Collection<Town>> townOnlyTownUTT, OperationRunner<? extends Collection<Town>, ? super PostcodeWithTown> postcodeWithTownRequester, OperationRunner<? extends Collection<Town>, ? super Town> townRequester, StateRegistry registry2, OperationRunner<Pair<Collection<Town>, String>, AddressLocation> addressWithStreetRequester, OperationRunner<Pair<Collection<StreetInfo>, String>, AddressLocation> streetSearchRequester, SelectionListPresenter<Town> townListPresenter, ListViewSelectionPresenter<Town, Town> townListViewPresenter, ViewSupplier listViewSupplier, ViewSupplier nonScrollableViewSupplier) {
        this.presenters = new KeyedRegistry<>();
        // One PostcodeFactory instance serves both the POSTCODE mode and the POSTCODE_WITH_TOWN
        // factory, which builds on it.
        PostcodeFactory pfactory = new PostcodeFactory();
        // NONE is registered with a stub factory rather than left unmapped.
        this.presenters.put(LocationMode.NONE, new StubLocationFactory());
        this.presenters.put(LocationMode.POSTCODE, pfactory);
        this.presenters.put(LocationMode.POSTCODE_WITH_TOWN, new PostcodeWithTownFactory(townResourceAdapter, townOnlyTownUTT, townListPresenter, postcodeWithTownRequester, registry2, pfactory, nonScrollableViewSupplier, LocationMode.POSTCODE_WITH_TOWN));
        this.presenters.put(LocationMode.TOWN_CHOICE, new TownSelectionForm(townsAdapter, listViewSupplier, taskUTT, townListViewPresenter, townRequester, LocationMode.TOWN_CHOICE));
        this.presenters.put(LocationMode.ADDRESS_WITH_STREET_CHOICE, new AddressFormFactory(context, addressWithStreetRequester, streetSearchRequester));
    }

    public ViewGroup createContentView(Context context, LocationMode mode) {
        int res;
        // TOWN_CHOICE gets the list-view content layout; every other mode, NONE included, falls
        // through to the scroll-view layout. The view is inflated without a parent, so the caller
        // must add it.
        switch (mode) {
            case TOWN_CHOICE: {
                res = AppResourceIds.LayoutIds.location_content_listview;
                break;
            }
            default: {
                res = AppResourceIds.LayoutIds.location_content_scrollview;
            }
        }
        return (ViewGroup)View.inflate(context, res, null);
    }

    public <T, V> LocationField<T, V> getPresenter(LocationMode mode) {
        // Raw types let one map hold factories of differing generic types, and the unchecked
        // result takes whatever T and V the caller expects. If getWithDefault returns null, no
        // field is created and null is returned.
        PresenterFactory presenterFactory = this.presenters.getWithDefault(mode);
        return presenterFactory != null ? presenterFactory.createPresenter() : null;
    }
}
