/*
 * Builds one operation per action type and subscribes each with a caller-supplied registrar.
 * subscribe walks a fixed list of action types and pairs each with a factory built from the
 * services held here. For each pair, register first asks resolveCachedOperation for an existing
 * operation. Failing that, the inherited createOperation makes an OperationRegistry from the
 * factory and registers it with the lifecycle. Every subscription passes the event source from
 * getListener. That source is the dispatcher given to the constructor, so one dispatcher serves
 * all types.
 */
package eu.pelravex.vas.actions;

import android.content.Context;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.event.AbstractDispatcher;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Queue;
import eu.pelravex.operations.Registrar;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.actions.simple.DerivedVoidAction;
import eu.pelravex.vas.actions.simple.VoidAction;
import eu.pelravex.vas.actions.simple.WindowAction;
import eu.pelravex.vas.app.AppSplashAction;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.cache.CacheStore;
import eu.pelravex.vas.cache.ClearCommand.ClearCommandFactory;
import eu.pelravex.vas.cart.ClearCartOperation;
import eu.pelravex.vas.categories.ShowCategoryWindow.ShowCategoryWindowFactory;
import eu.pelravex.vas.form.FillFormAction;
import eu.pelravex.vas.loadaction.LoadActionLoader;
import eu.pelravex.vas.locations.LocationSelectionActionFactory;
import eu.pelravex.vas.menu.MenuWindow;
import eu.pelravex.vas.messagebox.MessageBoxActionFactory;
import eu.pelravex.vas.outeraccount.OuterAccountLinkingAction;
import eu.pelravex.vas.phone.ShowEmailAction;
import eu.pelravex.vas.phone.CallPhoneAction.CallPhoneActionFactory;
import eu.pelravex.vas.phone.SendSmsAction.SendSmsActionFactory;
import eu.pelravex.vas.product.scan.ScanProductCodeAction.ScanProductCodeActionFactory;
import eu.pelravex.vas.product.details.ProductDetailsWindow;
import eu.pelravex.vas.sendresponse.SendResponseOperation;
import eu.pelravex.vas.staticcontent.ClearStaticContentAction.ClearStaticContentActionFactory;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.terms.TermsBox.TermsBoxFactory;
import eu.pelravex.vas.user.profile.FillProfileAction.FillProfileActionFactory;
import eu.pelravex.vas.web.WebPageAction;
import eu.pelravex.vas.windows.Refreshable;
import eu.pelravex.vas.windows.ShowWindowAction;
import eu.pelravex.vas.windows.caller.WindowCaller;
import eu.pelravex.vas.windows.launch.WindowStarter;

/**
 * Provides the operations handling each action type.
 */
public class ActionTypeRegistry extends LifecycleActionProvider<ActionType, Object> {

    /**
     * Services captured at construction and handed to the factories in subscribe; lifecycle also
     * goes to the superclass, which registers created operations with it.
     */
    private StateRegistry lifecycle;
    private Context context;
    private DialogManager dialogs;
    private WindowStarter activeWindow;
    private CacheStore cache;
    private AppContext appContext;
    private WindowCaller callerProvider;
    private OperationsProvider base;
    private Refreshable windows;

    public ActionTypeRegistry(StateRegistry lifecycle, CacheStore cache,
            AppContext appContext, Refreshable windows, WindowCaller callerProvider, Context context, DialogManager dialogs,
            WindowStarter activeWindow, AbstractDispatcher<OperationMessage<ActionType>> dispatcher, OperationsProvider base) {
        // The superclass uses this one dispatcher both as the source returned by getListener and
        // as the sink that created operations report to.
        super(lifecycle, dispatcher);
        this.lifecycle = lifecycle;
        this.cache = cache;
        this.appContext = appContext;
        this.windows = windows;
        this.callerProvider = callerProvider;
        this.context = context;
        this.dialogs = dialogs;
        this.activeWindow = activeWindow;
        this.base = base;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    private <P, T, E> void register(ActionType key, ActionOperationFactory<P, T, E> factory,
            Registrar<ActionType, Object> subscriber) {
        // A non-null operation from resolveCachedOperation is used as is, so no new
        // OperationRegistry is made or registered with the lifecycle for that key.
        Queue operation = resolveCachedOperation(key, getListener());
        subscriber.subscribe(key, operation != null ? operation : createOperation(key, factory), getListener());
    }

    /**
     * Lets subclasses supply an existing operation for the action type; none by default.
     */
    @SuppressWarnings("rawtypes")
    protected Queue resolveCachedOperation(ActionType key,
            Source<OperationMessage<ActionType>> listener) {
        // Returning null means every action type gets a freshly created operation.
        return null;
    }

    @Override
    protected String keyName(ActionType key) {
        // The enum constant name is the lifecycle key for the type's operation, e.g.
        // "PRODUCT_CODE_SCAN"; renaming a constant changes that key.
        return key.name();
    }

    /**
     * Registers all handlers.
     */
    @Override
    public void subscribe(Registrar<ActionType, Object> subscriber) {
        // Each call registers every listed type once. Calling subscribe again builds new factories
        // and operations and registers them under the same key names.
        register(ActionType.PRODUCT_CODE_SCAN,
                new ScanProductCodeActionFactory(context, activeWindow), subscriber);
        register(ActionType.LOAD_ACTION, new LoadActionLoader(base), subscriber);
        register(ActionType.SEND_RESPONSE, new SendResponseOperation(base), subscriber);
        register(ActionType.TERMS_BOX, new TermsBoxFactory(dialogs), subscriber);
        register(ActionType.MESSAGE_BOX, new MessageBoxActionFactory(dialogs), subscriber);
        // The context id is read from appContext each time subscribe runs, not when this registry
        // is constructed.
        register(ActionType.CLEAR_COMMAND_CACHE, new ClearCommandFactory(appContext.getContextId(), cache), subscriber);
        register(ActionType.CLEAR_STATIC_CONTENT, new ClearStaticContentActionFactory(), subscriber);
        register(ActionType.CLOSE_WINDOW, new WindowAction.Factory(windows), subscriber);
        register(ActionType.DO_NOTHING, new VoidAction.Factory(), subscriber);
        register(ActionType.FILL_FORM, new FillFormAction.Factory(activeWindow, lifecycle), subscriber);
        register(ActionType.FILL_PROFILE, new FillProfileActionFactory(dialogs, lifecycle, activeWindow), subscriber);
        register(ActionType.OPEN_EMB_APP, new AppSplashAction.AppSplashActionFactory(callerProvider), subscriber);
        register(ActionType.SHOW_CATEGORY, new ShowCategoryWindowFactory(callerProvider), subscriber);
        register(ActionType.SHOW_EMAIL, new ShowEmailAction.ShowEmailActionFactory(context), subscriber);
        register(ActionType.SHOW_LOCATIONS, new LocationSelectionActionFactory(activeWindow, dialogs, lifecycle, appContext), subscriber);
        register(ActionType.SHOW_MENU, new MenuWindow.Factory(callerProvider), subscriber);
        register(ActionType.SHOW_PHONE, new CallPhoneActionFactory(context), subscriber);
        register(ActionType.SHOW_PRODUCT_DETAILS,
                new ProductDetailsWindow.ProductDetailsWindowOpener(callerProvider), subscriber);
        register(ActionType.SHOW_SMS, new SendSmsActionFactory(context), subscriber);
        register(ActionType.SHOW_WEB_PAGE, new WebPageAction.Factory(context), subscriber);
        // The window collection comes from the VasContext singleton rather than from a constructor
        // argument, so that singleton must be set up before subscribe runs.
        register(ActionType.SHOW_WINDOW, new ShowWindowAction.Factory(callerProvider, VasContext.getInstance().getComponentProvider()
                .getWindows()),
                subscriber);
        // WARNING_ACTION gets its own DerivedVoidAction factory, separate from the VoidAction
        // factory used for DO_NOTHING.
        register(ActionType.WARNING_ACTION, new DerivedVoidAction.Factory(), subscriber);
        register(ActionType.CLEAR_CART, new ClearCartOperation(base), subscriber);
        register(ActionType.OUTER_ACCOUNT_LINKING, new OuterAccountLinkingAction.Factory(activeWindow, lifecycle), subscriber);
    }
}
