/*
 * Base for a profile screen that shows one record either read-only or as an editable form, and
 * switches between the two. onCreate builds the operations, and onViewCreated picks a TileBinder
 * for the current mode. onActivityCreated inserts that binder's view, starts a fetch through a
 * FallbackOperation and starts the response operation. Fetch results return through
 * QueryResultListener and UpdateResultListener into onDataLoaded and onResultLoaded. Saving sends
 * the form's current data through responseOperation; onResponse then returns to VIEW, stores
 * through saveOperation and fetches again. The mode survives recreation through the saved Bundle.
 */
package eu.pelravex.vas.user.profile;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.group.ResultListener;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Fetcher;
import eu.pelravex.operations.Loadable;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.R;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.fragments.Cancellable;
import eu.pelravex.vas.fragments.PresenterFragment;
import eu.pelravex.vas.operations.FallbackOperation;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationResult;
import eu.pelravex.vas.operations.OperationScreenFactory;
import eu.pelravex.vas.operations.ScreenLoaderFactory;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.ui.SelfTransformer;
import eu.pelravex.vas.ui.TileBinder;

public abstract class BaseMultiModeFragment<Data, Param> extends PresenterFragment implements ResultListener, Cancellable, SaveMenuController.Callback {
    /**
     * Bundle key under which onSaveInstanceState stores viewMode and from which initState reads it
     * back.
     */
    private static final String CURRENT_MODE = "BaseMultiModeFragment.CURRENT_MODE";
    /**
     * Forwards each fetch result's payload to onDataLoaded; updateListener below forwards to
     * onResultLoaded instead.
     */
    private final Consumer<SingleQueryResult<Data>> queryListener = new QueryResultListener(this);
    private final Consumer<SingleQueryResult<Data>> updateListener = new UpdateResultListener(this);

    /**
     * Null until initState, commitPendingFragments or setMode assigns it.
     */
    private ViewMode viewMode;
    private Fetcher<? extends SingleQueryResult<Data>, ? super Param> queryOperation;
    private Loadable<? super Param> saveOperation;
    private ValueRequester<? extends SingleQueryResponse, ? super Data> responseOperation;

    /**
     * Built in setupOperations from the fetch requester and queryOperation; onLocationSelected
     * uses it to reach both listeners at once.
     */
    private FallbackOperation<SingleQueryResult<Data>, Param> fetchOperation;
    private TileBinder<Data> contentView;
    private ViewGroup contentContainer;
    private Consumer<SingleQueryResponse> responseListener = new ResponseListener(this);

    private SaveMenuController stateHelper = new SaveMenuController(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Declares ProfileNavigator as a required component; getFragmentHost later looks it up.
        this.registerWithActivity();
        // Relies on onViewCreated having already set contentContainer and contentView.
        this.rebuildContent();
        // Progress stays shown until onDataLoaded marks the content shown.
        this.getViewHelper().setProgressShown(true);
        this.onLocationSelected();
        // Called with only the listener here; the save path in requestData also passes the form's
        // current data.
        this.responseOperation.request(this.responseListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen-bound factory feeds setupOperations only; responseOperation is built from a
        // separate operation for SingleQueryResponse.
        ScreenLoaderFactory networkOperation = OperationScreenFactory.create(this.getFragmentHelper(), this, this.getViewHelper());
        this.responseOperation = this.createQueryOperation(OperationFactory.createOperation(this.getFragmentHelper(), SingleQueryResponse.class));
        this.setupOperations(networkOperation);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The edit item appears only when a record exists and the mode is VIEW. In EDIT, or before
        // any data arrives, the SaveMenuController menu is shown instead.
        if (this.hasData() && this.viewMode.equals(ViewMode.VIEW)) {
            this.addEditMenuItem(menu);
        } else {
            this.stateHelper.populateMenu(menu, inflater, ViewStyles.getActionBarStyle(this.getStyleSheet()));
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.stateHelper.markPendingAndDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the mode is written here; the content is rebound from queryOperation when applyMode
        // runs.
        ParcelUtils.putSerializable(this.viewMode, outState, CURRENT_MODE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.contentContainer = this.findContentContainer(view);
        // The mode must already be set; a null mode is not EDIT, so createContentView falls back
        // to the read-only content.
        this.contentView = this.createContentView(this.viewMode);
        this.refreshMode();
    }

    @Override
    public void initState(Bundle state) {
        this.viewMode = ParcelUtils.readSerializableFromBundle(state, CURRENT_MODE, ViewMode.class);
    }

    @Override
    public void commitPendingFragments() {
        // Overwrites any mode that initState read with defaultMode.
        this.viewMode = this.defaultMode();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each change of the hint reruns refreshMode, which either registers this fragment with
        // the host or detaches its save menu.
        this.refreshMode();
    }

    protected void addEditMenuItem(Menu menu) {
        MenuItem editItem = menu.add(this.getActivity().getString(R.string.edit)).setIcon(android.R.drawable.ic_menu_edit).setVisible(this.isEditable());
        editItem.setShowAsAction(1);
        editItem.setOnMenuItemClickListener(new EditMenuItemClickListener(this));
    }

    @Override
    public void onResult(ValidationOutcome result) {
        // Save stays enabled exactly while the latest validation outcome is valid.
        this.stateHelper.setSaveEnabled(result.isValid());
    }

    protected void onResponse(SingleQueryResponse response) {
        // First leave edit mode and drop the save menu, then store for the current param, then
        // fetch again so the view shows the stored record.
        this.applyMode(ViewMode.VIEW);
        this.stateHelper.detachMenu();
        this.saveOperation.load(this.getParam());
        this.onLocationSelected();
    }

    protected void onModeChanged(Data data, ViewMode newMode) {
    }

    protected abstract boolean isValid(Data data);

    protected ViewGroup findContentContainer(View view) {
        return (ViewGroup) view.findViewById(R.id.contentContainer);
    }

    @Override
    public boolean isCancellable() {
        // Not a pure query: in EDIT it also runs onCancel and reports true, so the back press
        // counts as handled.
        boolean isEditMode = this.viewMode == ViewMode.EDIT;
        if (isEditMode) {
            this.onCancel();
        }

        return isEditMode;
    }

    private TileBinder<Data> createContentView(ViewMode mode) {
        // Any mode other than EDIT, null included, gets the read-only content.
        return mode == ViewMode.EDIT ? this.createEditContent() : this.createViewContent();
    }

    protected abstract Param getParam();

    private void refreshMode() {
        // Only the visible fragment claims the host's content slot and refreshes the save menu; a
        // hidden one marks its menu pending and detaches it.
        if (this.getUserVisibleHint()) {
            if (this.viewMode == ViewMode.EDIT) {
                this.stateHelper.refreshMenu(this.getBaseActivity());
            }

            // Makes this fragment the Cancellable that the activity consults on a back press.
            this.getFragmentHost().setContent(this);
        } else {
            this.stateHelper.markPendingAndDetach();
        }

    }

    protected ProfileNavigator getFragmentHost() {
        return this.getComponent(ProfileNavigator.class);
    }

    protected boolean isEditable() {
        return true;
    }

    protected Data getCurrentData() {
        // Reads what the current form or view holds, not the fetched record.
        return this.contentView.transform();
    }

    private void requestData() {
        this.getBaseActivity().hideKeyboard();
        this.responseOperation.request(this.responseListener, this.getCurrentData());
    }

    protected boolean tryExitEdit() {
        // When no record is loaded the mode stays unchanged and false is returned, so onCancel
        // falls back to reloading the host.
        boolean result = this.hasData();
        if (result) {
            this.applyMode(ViewMode.VIEW);
        }

        return result;
    }

    protected abstract TileBinder<Data> createViewContent();

    private void rebuildContent() {
        // The old views are removed first so the container holds a single content view. createView
        // must run before initialize, because ProfileFormBuilder.initialize walks the labels that
        // createView makes.
        this.contentContainer.removeAllViews();
        this.contentContainer.addView(this.contentView.createView(this.getContext()));
        this.contentView.initialize(this.getStyleSheet().child(this.contentView.getStyleName()));
    }

    protected abstract TileBinder<Data> createEditContent();

    private void setupOperations(LoaderProvider<NetworkQuery, OperationResult> networkOperation) {
        ValueRequester<? extends SingleQueryResult<Data>, Param> fetchRequester = this.createFetchOperation(networkOperation);
        this.queryOperation = this.createUpdateOperation();
        this.saveOperation = this.createSaveOperation();
        // The same queryOperation instance is the fallback's second operation and the source that
        // loadCurrentData reads directly.
        this.fetchOperation = new FallbackOperation<>(fetchRequester, this.queryOperation);
    }

    private void setMode(ViewMode mode) {
        // Only the binder is swapped; the caller must run rebuildContent, or the old views stay in
        // the container.
        this.viewMode = mode;
        this.contentView = this.createContentView(this.viewMode);
    }

    void onDataLoaded(Data data) {
        this.showData(data);
        // The menu is rebuilt because hasData, which chooses between the edit and save items, may
        // have changed.
        this.getBaseActivity().invalidateOptionsMenu();
        this.getViewHelper().setContentShown(true);
    }

    void applyMode(ViewMode mode) {
        // EDIT is refused entirely on screens that are not editable. An unchanged mode skips the
        // rebuild but still reloads and rebinds the data.
        if (mode != ViewMode.EDIT || this.isEditable()) {
            if (!mode.equals(this.viewMode)) {
                this.setMode(mode);
                this.rebuildContent();
            }

            // The data comes from queryOperation for getParam, not from any caller, and may be
            // null.
            Data data = this.loadCurrentData();
            this.contentView.accept(data);
            this.onModeChanged(data, this.viewMode);
            this.refreshMode();
            this.getBaseActivity().invalidateOptionsMenu();
            this.setContentVisible(true);
        }

    }

    protected abstract Fetcher<? extends SingleQueryResult<Data>, ? super Param> createUpdateOperation();

    protected abstract Loadable<? super Param> createSaveOperation();

    protected abstract ValueRequester<? extends SingleQueryResponse, ? super Data> createQueryOperation(Loader<NetworkQuery, SingleQueryResponse> networkOperation);

    protected abstract ValueRequester<? extends SingleQueryResult<Data>, Param> createFetchOperation(LoaderProvider<NetworkQuery, OperationResult> networkOperation);

    private Data loadCurrentData() {
        // A null result maps to null data.
        SingleQueryResult<Data> result = this.queryOperation.get(this.getParam());
        return result != null ? result.getResult() : null;
    }

    private void showData(Data data) {
        // Invalid data switches to EDIT, where applyMode reloads the record from queryOperation
        // instead of using this argument.
        if (!this.isValid(data)) {
            this.applyMode(ViewMode.EDIT);
        } else {
            this.onModeChanged(data, this.viewMode);
            this.contentView.accept(data);
        }

    }

    protected boolean hasData() {
        // Covers the period before setupOperations in onCreate assigns queryOperation.
        return this.queryOperation != null && this.loadCurrentData() != null;
    }

    protected Data getData() {
        return this.loadCurrentData();
    }

    protected ViewMode defaultMode() {
        // EDIT only when the screen is editable and the start_profile_in_edit_mode resource is
        // true.
        return this.isEditable() && this.getResources().getBoolean(R.bool.start_profile_in_edit_mode) ? ViewMode.EDIT : ViewMode.VIEW;
    }

    void onResultLoaded(Data data) {
        // Unlike onDataLoaded, this does not bind the data into contentView or show the content;
        // it only shows progress and calls onModeChanged.
        this.getViewHelper().setProgressShown(true);
        this.onModeChanged(data, this.viewMode);
    }

    private void onLocationSelected() {
        // Each call issues one fetch for the current param, and its results go to queryListener
        // and updateListener.
        this.fetchOperation.resolveAndDeliver(this.queryListener, this.updateListener, this.getParam());
    }

    @Override
    public void onCancel() {
        if (!this.tryExitEdit()) {
            this.getFragmentHost().reload();
        }

    }

    @Override
    public void onSave() {
        this.requestData();
    }

    protected ViewMode getMode() {
        return this.viewMode;
    }

    protected SelfTransformer<Data> getFormState() {
        return this.contentView;
    }

    private void registerWithActivity() {
        // The empty array names no further required components.
        this.requireComponents(ProfileNavigator.class, new Class[0]);
    }
}
