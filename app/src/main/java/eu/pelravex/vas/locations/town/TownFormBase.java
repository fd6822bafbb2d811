/*
 * Template for factories that produce town pickers. Each createPresenter call builds a
 * TownAdapterFactory from the stored adapter, view supplier and consumer, and lets it pick a
 * labeled source for the mode. It then hands that source, with the selection model and runner, to
 * the subclass's createForm. Every form from one factory shares the same selection model and
 * runner.
 */
package eu.pelravex.vas.locations.town;

import android.widget.ListAdapter;

import eu.pelravex.form.ViewSupplier;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.list.SelectionModel;
import eu.pelravex.vas.locations.LocationField;
import eu.pelravex.vas.locations.LocationMode;
import eu.pelravex.vas.locations.PresenterFactory;
import eu.pelravex.vas.ui.Consumer;
import eu.pelravex.vas.ui.Receiver;

import java.util.Collection;

public abstract class TownFormBase<T, E> implements PresenterFactory<T, E> {
    private ListAdapter listAdapter;
	private ViewSupplier form;
	private Consumer<? super Collection<Town>> presenter;
	private SelectionModel<Town> dataSource;
	private OperationRunner<? extends Collection<Town>, ? super T> converter;
	private LocationMode mode;

	public TownFormBase(ListAdapter listAdapter, ViewSupplier form, Consumer<? super Collection<Town>> presenter, SelectionModel<Town> dataSource, OperationRunner<? extends Collection<Town>, ? super T> converter, LocationMode mode) {
        this.listAdapter = listAdapter;
		this.form = form;
        this.presenter = presenter;
        this.dataSource = dataSource;
        this.converter = converter;
        this.mode = mode;
    }

    @Override
    public LocationField<T, E> createPresenter() {
        TownAdapterFactory factory = new TownAdapterFactory(listAdapter, form, presenter);
        return createForm(factory.createSource(mode), dataSource, converter);
    }

	/**
	 * Subclasses choose the concrete input; each call gets a fresh source but the shared model and
	 * runner.
	 */
	protected abstract LocationField<T, E> createForm(
			Receiver<Collection<Town>> createSource,
			SelectionModel<Town> dataSource,
			OperationRunner<? extends Collection<Town>, ? super T> converter);
}
