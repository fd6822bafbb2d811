/*
 * Lets the user choose which embedded app a new home-screen widget shows, then saves that choice
 * and returns it to the host activity. onActivityCreated reads the arguments that newInstance
 * packed, builds the app lookup, and runs any selection that onLocationSelected queued before the
 * view existed. confirmSelection checks the widget id and type and requests the app list.
 * EmbAppSelectionListener then fails, takes the only app, or shows the list. A chosen app starts
 * WidgetSaveOperation, which loads that app's shop lists, stores the widget settings and finishes
 * the activity with RESULT_OK.
 */
package eu.pelravex.vas.shoplist.appwidget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.appwidget.base.BaseWidgetConfig;
import eu.pelravex.vas.fragments.FragmentHelper;
import eu.pelravex.vas.fragments.PaginatedListFragment;
import eu.pelravex.vas.fragments.ViewFactoryFragmentHelper;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.BigIconItem;
import eu.pelravex.vas.list.items.LineItemModel;
import eu.pelravex.vas.shoplist.ShopListOperations;
import eu.pelravex.vas.shoplist.model.ShopListEmbApps;
import eu.pelravex.vas.shoplist.model.ShopListEmbApps.App;
import eu.pelravex.vas.shoplist.model.ShopLists;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.windows.VasWindows;

import java.util.ArrayList;
import java.util.List;

public class EmbAppWidgetSelectionFragment extends PaginatedListFragment {

    /**
     * Assigned in onActivityCreated. confirmSelection calls it, so confirmSelection must not run
     * before then.
     */
    private Requester<? extends ShopListEmbApps, ? super Void> embAppOperation;
    private List<App> embApps = new ArrayList<ShopListEmbApps.App>();
    private String appName;
    private int appWidgetId;
    private String widgetType;
    /**
     * Set to true only in onActivityCreated. It decides whether onLocationSelected runs the
     * selection now or queues it.
     */
    private boolean viewCreated = false;
    /**
     * Holds at most one queued selection. A second onLocationSelected call before the view exists
     * replaces the first.
     */
    private Deliverable pendingOperation = null;

    /**
     * Stores the widget id and the config name in the arguments. confirmSelection later requires
     * the name, read back as the widget type, to be non-empty.
     */
    public static EmbAppWidgetSelectionFragment newInstance(final int appWidgetId, final BaseWidgetConfig config) {
        final EmbAppWidgetSelectionFragment fragment = new EmbAppWidgetSelectionFragment();
        final Bundle args = new Bundle();
        args.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        args.putString("EmbAppWidgetSelectionFragment$WidgetTypeExtra", config.getName());
        fragment.setArguments(args);
        return fragment;
    }

    private void onAppSelected(final App app) {
        this.appName = app.getName();
        // An app with null or empty properties is saved with both search flags off, whatever its
        // own flags say. Only an app with properties passes its code and text flags on.
        if (app.getProperties() == null || app.getProperties().isEmpty()) {
            startSave(app.getAppId(), false, false);
        } else {
            startSave(app.getAppId(), app.isSearchCode(), app.isSearchText());
        }
    }

    private void startSave(final String embAppName, final boolean searchCode, final boolean searchText) {
        new WidgetSaveOperation(embAppName, searchCode, searchText).run();
    }

    private void finishWithResult(final String embAppName) {
        final Intent ret = new Intent();
        ret.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The extra carries the embedded-app id. That same value keys the saved widget settings.
        ret.putExtra("EACtx", embAppName);
        getBaseActivity().setResult(Activity.RESULT_OK, ret);
        getBaseActivity().finish();
    }

    private void saveWidgetSetting(final String embAppName) {
        // Uses the appName stored by onAppSelected, so it must run after a selection.
        WidgetPreferences.saveWidgetType(getContext(), embAppName, appWidgetId, appName);
    }

    private void fillAdapter() {
        // Runs the queued selection and clears it. When nothing is queued it does nothing.
        if (pendingOperation != null) {
            pendingOperation.run();
            pendingOperation = null;
        }
    }

    /**
     * Requests the chosen app's shop lists. When they arrive it saves the settings and closes the
     * screen. The lists are not read; their delivery only triggers the save.
     */
    private class WidgetSaveOperation implements Deliverable, Consumer {

        private final Requester<? extends ShopLists, Boolean> listsOperation;
        private final String embAppName;
        private final boolean searchCode;
        private final boolean searchText;

        public WidgetSaveOperation(final String embAppName, final boolean searchCode, final boolean searchText) {
            this.embAppName = embAppName;
            this.searchCode = searchCode;
            this.searchText = searchText;
            // The lists request is built for the app id here, but run sends it.
            this.listsOperation = ShopListOperations.loadShopLists(getFragmentHelper().getOperations(), getFragmentHelper(), embAppName);
        }

        @Override
        public void accept(final Object value) {
            final ShopLists shopLists = (ShopLists)value;
            onListsLoaded(shopLists);
        }

        @Override
        public void run() {
            // Passes itself as the consumer, so accept gets the loaded value and casts it to
            // ShopLists.
            listsOperation.request(this, true);
        }

        public void onListsLoaded(final ShopLists shopLists) {
            // The widget type is saved before finishing, so the widget id maps to the app. The
            // search flags go into that app's own settings file.
            saveWidgetSetting(embAppName);
            WidgetPreferences.saveSearchSettings(getContext(), searchCode, searchText, embAppName);
            Toast.makeText(getContext(), AppResourceIds.StringIds.widget_configuration_success, Toast.LENGTH_LONG).show();
            finishWithResult(embAppName);
        }
    }

    /**
     * Turns the three app-count outcomes reported by EmbAppsResultHandler into actions on this
     * screen.
     */
    private class EmbAppSelectionListener implements EmbAppSelectionCallback {

        @Override
        public void onNoApps() {
            Log.e("EmbAppWidgetSelectionFragment", "No Apps Available - finishing");
            showConfigFailed();
        }

        @Override
        public void onSingleApp(final App app) {
            onAppSelected(app);
        }

        @Override
        public void onMultipleApps(final List<App> apps) {
            // With several apps, the list becomes the adapter source and reload rebuilds the rows
            // through fillItems. embApps must therefore be set before reload.
            getBaseActivity().setTitle(AppResourceIds.StringIds.widget_configuration_activity_title);
            embApps = apps;
            reload();
        }
    }

    final void confirmSelection() {
        // Without a valid widget id from the arguments or a non-empty widget type, configuration
        // cannot continue and the screen closes.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID || TextUtils.isEmpty(widgetType)) {
            showConfigFailed();
        } else {
            // The handler counts the returned apps and calls the listener. The request value is
            // null because the query is fixed.
            embAppOperation.request(new EmbAppsResultHandler(new EmbAppSelectionListener()), null);
        }
    }

    private void showConfigFailed() {
        Toast.makeText(getContext(), AppResourceIds.StringIds.widget_configuration_failed, Toast.LENGTH_LONG).show();
        // Finishes without setting a result.
        getBaseActivity().finish();
    }

    @Override
    public void reload() {
        // Styles the action bar on every reload, before the base class refills the list.
        ViewStyles.applyActionBar(getStyleSheet(), getView());
        super.reload();
    }

    @Override
    public void initState(final Bundle savedInstanceState) {
        super.initState(savedInstanceState);
        // Restores the app name that onSaveInstanceState wrote, so a save after recreation still
        // records it.
        appName = savedInstanceState.getString("APP_NAME_KEY");
    }

    @Override
    protected void fillItems(final List<BaseListItem> items) {
        for (final App app : embApps) {
            // Each row wraps the App object itself, which onItemClick reads back from the adapter.
            items.add(new BigIconItem(app, new LineItemModel(app.getName(), null, app.getIdentifier()), "ListItemWidget"));
        }
    }

    @Override
    public String getWindowName() {
        return VasWindows.Fragments.SELECT_EMB_APP_WIDGET.getWindowName();
    }

    // Runs the selection now, or defers it until the activity is created
    public void onLocationSelected() {
        final SelectionCancelOperation selectionCancel = new SelectionCancelOperation(this);
        // Before onActivityCreated the app lookup does not exist yet, so the selection is stored
        // for fillAdapter instead of run.
        if (viewCreated) {
            selectionCancel.run();
            // Drops any earlier queued selection, since one has just run.
            pendingOperation = null;
        } else {
            pendingOperation = selectionCancel;
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be created before fillAdapter below, because a queued selection calls
        // confirmSelection, which uses this requester.
        embAppOperation = EmbAppsOperationFactory.createOperation(getFragmentHelper());
        // Shows the app list whole, without paging.
        getListHelper().setPagingEnabled(false);
        // A missing id falls back to INVALID_APPWIDGET_ID, which confirmSelection rejects.
        appWidgetId = this.getArguments().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        widgetType = this.getArguments().getString("EmbAppWidgetSelectionFragment$WidgetTypeExtra");
        // Marking the view ready before draining the queue makes later onLocationSelected calls
        // run at once.
        viewCreated = true;
        fillAdapter();
    }

    @Override
    protected FragmentHelper createFragmentHelper() {
        return new ViewFactoryFragmentHelper(this);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The adapter item is the App that fillItems placed there.
        onAppSelected((App)getAdapter().getItem(position));
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Keeps the selected name across recreation; initState reads it back.
        outState.putString("APP_NAME_KEY", appName);
        super.onSaveInstanceState(outState);
    }
}
