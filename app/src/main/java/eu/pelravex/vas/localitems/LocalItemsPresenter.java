/*
 * Loads the stored item list, points out expired items, and hands the list on. refresh starts the
 * progress view and asks the DbItemsProvider to run the loader against local item storage, passing
 * this presenter as the value setter. applyValue forwards the list to onItemsLoaded, which shows
 * expired items in the sync-required dialog, stops the progress view and gives the full list to
 * the data listener. startSync creates the SyncManager along with the menu item and dialog that
 * depend on it. It must run before populateMenu is called and before any load result arrives.
 */
package eu.pelravex.vas.localitems;

import android.content.Context;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.form.ValueSetter;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.async.UiThreadExecutor;
import eu.pelravex.vas.base.Refreshable;
import eu.pelravex.vas.localitems.storage.LocalItemsStorage;
import eu.pelravex.vas.localitems.sync.ExpiredItemsFilter;
import eu.pelravex.vas.localitems.sync.RequiredSyncNotifier;
import eu.pelravex.vas.localitems.sync.SyncManager;
import eu.pelravex.vas.localitems.sync.SyncMenuItem;
import eu.pelravex.vas.logic.FormBinder;
import eu.pelravex.vas.model.objects.LocalItems;
import eu.pelravex.vas.model.objects.LocalItems.Item;
import eu.pelravex.vas.sync.SyncStoreAdapter;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.system.storage.DbItemsProvider;
import eu.pelravex.vas.system.storage.StorageExecutor.StorageWork;
import eu.pelravex.vas.ui.StyleNameFormatter;
import eu.pelravex.vas.ui.Toggleable;
import eu.pelravex.vas.ui.menu.MenuProvider;

import java.util.Collection;
import java.util.List;

/**
 * Logika úložiště
 */
public class LocalItemsPresenter implements ValueSetter, Refreshable, MenuProvider {

	private DbItemsProvider<List<LocalItems.Item>, LocalItemsStorage> syncRunner;
	private Toggleable view;
	private StorageWork<LocalItemsStorage, List<Item>> loader;
	private ValueSetter<List<Item>> dataListener;
	/**
	 * Picks the expired items out of each loaded list.
	 */
	private ExpiredItemsFilter dataSyncHelper = new ExpiredItemsFilter();
	private SyncMenuItem menuHelper;
	/**
	 * Assigned only in startSync, and onItemsLoaded uses it.
	 */
	private RequiredSyncNotifier<Item> syncDialog;

	public LocalItemsPresenter(FormBinder formBinder,
		ValueSetter<List<LocalItems.Item>> presenter,
		StorageWork<LocalItemsStorage, List<LocalItems.Item>> loader,
		Toggleable progress) {
		super();
		this.dataListener = presenter;
		this.loader = loader;
		this.view = progress;
		// The provider gets its own LocalItemsStorage built on the app-wide VasContext, wrapped in
		// a SyncStoreAdapter, together with the form binder and a UiThreadExecutor.
		syncRunner = new DbItemsProvider<List<LocalItems.Item>, LocalItemsStorage>(
			new SyncStoreAdapter<LocalItems.Item, LocalItemsStorage>(new LocalItemsStorage(VasContext.getInstance())),
			formBinder,
			new UiThreadExecutor());
	}

	@Override
	public void refresh() {
		view.start();
		// Passing this presenter as the value setter routes the loaded list to applyValue.
		syncRunner.load(loader, this);
	}

	public SyncManager startSync(boolean preview,
		Source<OperationMessage<Integer>> messageSource,
		DialogManager dialogManager, Context context,
		Source<LifecycleEvent> lifecycleSource, Deliverable deliverable) {
		SyncManager manager = SyncManager.create(messageSource, view, this, context, lifecycleSource, deliverable);
		menuHelper = new SyncMenuItem(manager);
		syncDialog = new RequiredSyncNotifier<Item>(dialogManager, new StyleNameFormatter(),
			manager);
		// SyncManager.startIfAllowed decides from the preview flag whether the sync actually
		// starts; the manager is returned either way.
		SyncManager.startIfAllowed(preview, this, manager);
		return manager;
	}

	@Override
	public void populateMenu(Menu menu, MenuInflater inflater, StyleChildren styles) {
		// menuHelper is assigned only in startSync.
		menuHelper.populateMenu(menu, inflater, styles);

	}

	public void onItemsLoaded(List<LocalItems.Item> items) {
		Collection<LocalItems.Item> expired = dataSyncHelper.filterExpired(items);
		// The dialog gets only the expired subset, which may be empty. The data listener still
		// receives the full list, expired items included.
		syncDialog.show(expired);
		view.stop();
		dataListener.applyValue(items);
	}

	@Override
	public void applyValue(Object value) {
		// Unchecked cast; the loader is typed to produce List<Item>.
		onItemsLoaded((List<Item>) value);
	}

}
