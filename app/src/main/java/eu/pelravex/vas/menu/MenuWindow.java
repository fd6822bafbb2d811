/*
 * Opens menu windows in two ways. The static show starts the stand-alone menu as a root window.
 * The instance path is driven by WindowShowAction with a ShowMenuParam: the window is picked from
 * the param's app id, and the intent gets the app id as menu name, the embedded flag false and the
 * param's menu id. Factory creates a new MenuWindow for each action it builds.
 */
package eu.pelravex.vas.menu;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.CallerActionFactory;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.WindowDescriptor;
import eu.pelravex.vas.windows.WindowShowAction;
import eu.pelravex.vas.windows.caller.WindowCaller;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class MenuWindow extends WindowShowAction {

    public MenuWindow(Callback callback, WindowCaller caller) {
        super(callback, caller);
    }

    private IntentHandler makeAction(final String menuName, boolean isFromEmbeddedApp, final String menuId) {
        return buildAction(menuName, isFromEmbeddedApp, menuId);
    }

    public static void show(boolean isFromEmbeddedApp, WindowCaller caller) {
        // A null menu name makes MenuIntentAction add FLAG_ACTIVITY_CLEAR_TOP, and the menu id
        // extra is null.
        caller.rootBuilderWithAction(VasWindows.Activities.STAND_ALONE_MENU, buildAction(null, isFromEmbeddedApp, null)).prepare().createCaller().call();
    }

    private static IntentHandler buildAction(final String menuName, final boolean isFromEmbeddedApp, final String menuId) {
        return new MenuIntentAction(menuName, isFromEmbeddedApp, menuId);
    }

    @Override
    protected IntentHandler createResultHandler(AppIdParam appId) {
        // The cast throws ClassCastException for any AppIdParam that is not a ShowMenuParam.
        return createMenuAction((ShowMenuParam) appId);
    }

    @Override
    protected void closeWindow(WindowCaller.PreparedBuilder next) {
        // Launches the next prepared window with createCaller, the same call show uses.
        next.createCaller().call();
    }

    protected boolean shouldClearStack(ShowMenuParam appId) {
        return true;
    }

    @Override
    protected WindowDescriptor findWindow(AppIdParam appId) {
        return selectWindow((ShowMenuParam) appId);
    }

    protected WindowDescriptor selectWindow(ShowMenuParam appId) {
        // A non-empty app id selects DYNAMIC_MENU. A null or empty one selects STAND_ALONE_MENU.
        return StringUtils.isNotEmpty(appId.getAppId()) ? VasWindows.Activities.DYNAMIC_MENU : VasWindows.Activities.STAND_ALONE_MENU;
    }

    protected IntentHandler createMenuAction(ShowMenuParam appId) {
        // The app id doubles as the menu name, so an empty app id also triggers the clear-top flag
        // in MenuIntentAction.
        return makeAction(appId.getAppId(), false, appId.getMenuId());
    }

    @Override
    protected boolean isRootWindow(AppIdParam appId) {
        // Every menu opened this way counts as a root window, because shouldClearStack returns
        // true unless a subclass overrides it.
        return shouldClearStack((ShowMenuParam) appId);
    }

    public static class Factory extends CallerActionFactory<ShowMenuParam> {

        public Factory(WindowCaller caller) {
            super(caller);
        }

        @Override
        protected CancellableOperation<? super ShowMenuParam> createAction(Callback<? super Void, ? super Void> callback, WindowCaller caller) {
            // The callback is passed through unchanged to WindowShowAction.
            return new MenuWindow(callback, caller);
        }

    }

}
