/*
 * Town form base that builds the combined postcode-and-town field. The constructor hands the list
 * adapter, view supplier, town collection consumer, selection model, town lookup service and
 * visibility mode to TownFormBase. It keeps the state registry and the postcode presenter factory
 * for later use. When the base calls createForm, a PostcodeWithTownController is built from three
 * things the base supplies: the receiver, the selection model and the lookup service. The
 * controller also gets a freshly requested postcode presenter and the stored registry.
 */
package eu.pelravex.vas.locations.postcode;

import java.util.Collection;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.form.ViewSupplier;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.list.SelectionModel;
import eu.pelravex.vas.locations.LocationField;
import eu.pelravex.vas.locations.LocationMode;
import eu.pelravex.vas.locations.PostcodeWithTownController;
import eu.pelravex.vas.locations.PresenterFactory;
import eu.pelravex.vas.locations.town.Town;
import eu.pelravex.vas.locations.town.TownFormBase;
import eu.pelravex.vas.ui.Consumer;
import eu.pelravex.vas.ui.Receiver;

public class PostcodeWithTownFactory extends
		TownFormBase<PostcodeWithTown, PostcodeRule> {
	private StateRegistry stateRegistry;
	private PresenterFactory<Postcode, ? super Validity> postcodeFactory;

	public PostcodeWithTownFactory(ItemListAdapter listAdapter,
			Consumer<? super Collection<Town>> collectionLoadService,
			SelectionModel<Town> selectionModel,
			OperationRunner<? extends Collection<Town>, ? super PostcodeWithTown> findTownService,
			StateRegistry stateRegistry,
			PresenterFactory<Postcode, ? super Validity> postcodeFactory,
			ViewSupplier viewSupplier, LocationMode clientCodeVisibility) {

		// The argument order differs from this constructor's own: the view supplier moves to
		// second place here.
		super(listAdapter, viewSupplier, collectionLoadService, selectionModel,
				findTownService, clientCodeVisibility);
		this.stateRegistry = stateRegistry;
		this.postcodeFactory = postcodeFactory;
	}

	@Override
	protected LocationField<PostcodeWithTown, PostcodeRule> createForm(
			Receiver<Collection<Town>> receiver,
			SelectionModel<Town> selectionModel,
			OperationRunner<? extends Collection<Town>, ? super PostcodeWithTown> findTownService) {
		// A new presenter is requested on every createForm call, so the postcode field is never
		// shared between two controllers built through this path.
		return new PostcodeWithTownController(receiver, selectionModel,
				findTownService, postcodeFactory.createPresenter(), stateRegistry);
	}
}
