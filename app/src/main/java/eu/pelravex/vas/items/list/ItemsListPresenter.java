/*
 * Drives one paginated results list. initParams creates the params holder, attach binds the view
 * through ItemsListBinder and wraps the subclass loader in pagination, and load sends the current
 * params to that loader. Results return through accept to handleResult, which stores them, pushes
 * their list info to the binder and forwards them to the result listener. Category changes update
 * the params and refresh the host. The required call order is initParams, then attach, then load
 * or anything that reads the params.
 */
package eu.pelravex.vas.items.list;

import android.content.Context;
import android.view.View;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.BaseScreen;
import eu.pelravex.vas.base.Refreshable;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategoryChangeListener;
import eu.pelravex.vas.fragments.BackHandler;
import eu.pelravex.vas.fragments.Cancellable;
import eu.pelravex.vas.list.pagination.CurrentPageProvider;
import eu.pelravex.vas.list.pagination.PageRequest;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.model.Mergeable;
import eu.pelravex.vas.model.objects.AbsListInfo;
import eu.pelravex.vas.ui.menu.MenuProvider;
import eu.pelravex.vas.utils.ResourceUtils;

/**
 * Common results list management logic: loads the paginated results, keeps the list info and builds the menu.
 */
public abstract class ItemsListPresenter<Params extends ItemsListParams, Result extends ListInfoSource & UnavailableCheckable & Mergeable<Result> & CurrentPageProvider> implements Consumer,
        CategoryChangeListener, Cancellable, BackHandler, ListReloader, MenuProvider {

    /**
     * Set by initParams. Before that it is null, which hasActiveParams and isCancellable tolerate
     * but getParams does not.
     */
    private ItemsListParamsHolder<Params> paramsHolder;
    private ItemsListBinder viewController;
    private AbsListInfo listInfo;
    /**
     * Paginated wrapper built in attach; load throws NullPointerException if attach has not run.
     */
    private Requester<? extends Result, ? super Params> loader;
    private Result result;
    private Refreshable host;
    private Consumer<Result> resultListener;
    private PageSpec pagination;

    public ItemsListPresenter(Refreshable host, Consumer<Result> resultListener, PageSpec pagination) {
        this.host = host;
        this.resultListener = resultListener;
        this.pagination = pagination;
    }

    public CharSequence formatTitle(AppContext context, CharSequence superText, int superTextRes) {
        // With active params, the text of the title resource replaces the default text.
        return hasActiveParams() ? ResourceUtils.getPhrase(superTextRes, context) : superText;
    }

    public void setCategoryId(long id) {
        getParams().setCategoryId(toNullableId(id));
    }

    private Long toNullableId(long id) {
        // -1 maps to null, so no CategoryID value is sent.
        return id == -1 ? null : id;
    }

    private void updateListInfo(AbsListInfo listInfo) {
        this.listInfo = listInfo;
        viewController.updateItems(listInfo);
    }

    /**
     * Populates the menu from the view controller's registry.
     */
    @Override
    public void populateMenu(Menu menu, MenuInflater inflater, StyleChildren menuItemStyle) {
        viewController.getRegistry().populateMenu(menu, inflater, menuItemStyle);
    }

    private void initView(BaseScreen screen, Source<LifecycleEvent> lifecycle, Context themedContext, View.OnClickListener scanListener) {
        // Registered with the screen lifecycle under the holder's class name before the binder is
        // built on top of the holder.
        screen.getLifecycle().register(paramsHolder.getClass().getName(), paramsHolder);
        viewController = new ItemsListBinder(this, paramsHolder);
        viewController.bind(screen, themedContext, lifecycle, scanListener);
    }

    public void attach(BaseScreen activity, Source<LifecycleEvent> lifecycle, Context themedContext, View.OnClickListener scanListener) {
        initView(activity, lifecycle, themedContext, scanListener);
        Requester<? extends Result, ? super PageRequest<Result, Params>> operation = createLoader();
        // The subclass operation is wrapped with pagination using the PageSpec given to the
        // constructor; createLoader is called once for each attach.
        loader = ListPaginationFactory.createPaginatedOperation(new FilterUnavailableToast(paramsHolder, host), operation, pagination);
    }

    protected abstract Requester<? extends Result, ? super PageRequest<Result, Params>> createLoader();

    @Override
    public void onCategoryChanged(Category category) {
        setCategoryId(category.getId());
        // The host is then refreshed so the list reflects the new category id stored in the
        // params.
        host.refresh();
    }

    public void initParams(Params params, StateRegistry registry) {
        this.paramsHolder = new ItemsListParamsHolder<Params>(params, registry);
    }

    public void handleResult(Result result) {
        // The list info is updated before the listener runs, because the listener rebuilds the
        // menu, which reads the binder's registry.
        this.result = result;
        updateListInfo(result.getListInfo());
        resultListener.accept(result);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object data) {
        handleResult((Result) data);
    }

    protected Params getParams() {
        return paramsHolder.getParams();
    }

    public void load() {
        loader.request(this, getParams());
    }

    @Override
    public boolean isCancellable() {
        // When params are active, it reloads the holder, refreshes the host and returns true;
        // otherwise nothing changes.
        if (paramsHolder != null && hasActiveParams()) {
            paramsHolder.reload();
            host.refresh();
            return true;
        }
        return false;
    }

    @Override
    public void reload() {
        host.refresh();
    }

    public boolean hasActiveParams() {
        // Active params here means the holder reports itself as unavailable.
        return paramsHolder != null && paramsHolder.isUnavailable();
    }

    public Result getResult() {
        return result;
    }

    @Override
    public boolean consumeBackPress() {
        // Uses the list info from the last result, which is null until a result has arrived.
        return viewController.applyFilter(listInfo);
    }

}
