/*
 * Creates AddressForm instances on demand. The context and both suggestion runners are handed
 * unchanged to every form it creates, so all forms from one factory share the same town and street
 * sources. Each createPresenter call returns a new form whose view has yet to be created.
 */
package eu.pelravex.vas.locations.address;

import android.content.Context;
import android.util.Pair;

import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.locations.LocationField;
import eu.pelravex.vas.locations.PresenterFactory;
import eu.pelravex.vas.locations.town.Town;

import java.util.Collection;

public class AddressFormFactory implements PresenterFactory<AddressLocation, StreetRule> {

    private Context context;
    private OperationRunner<Pair<Collection<Town>, String>, AddressLocation> townSource;
	private final OperationRunner<Pair<Collection<StreetInfo>, String>, AddressLocation> streetSource;

    public AddressFormFactory(Context context, OperationRunner<Pair<Collection<Town>, String>, AddressLocation> townSource, OperationRunner<Pair<Collection<StreetInfo>, String>, AddressLocation> streetSource) {
        this.context = context;
        this.townSource = townSource;
        this.streetSource = streetSource;
    }

    @Override
    public LocationField<AddressLocation, StreetRule> createPresenter() {
        return new AddressForm(context, townSource, streetSource);
    }
}
