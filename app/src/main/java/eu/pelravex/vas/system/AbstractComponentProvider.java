/*
 * Lazily builds and caches the app-wide components that subclasses supply. The access registry and
 * windows holder come from abstract factory methods on the first call to their getter. The
 * permissions map is created here and handed once to the onPermissionsCreated hook. The payment
 * registry exists from construction on.
 */
package eu.pelravex.vas.system;

import eu.pelravex.vas.access.AuthLevelMap;
import eu.pelravex.vas.access.AuthMethodRegistry;
import eu.pelravex.vas.access.LevelsProvider;
import eu.pelravex.vas.order.payment.PaymentExecutorRegistry;
import eu.pelravex.vas.order.payment.PaymentFlow;
import eu.pelravex.vas.windows.WindowsHolder;

public abstract class AbstractComponentProvider implements ComponentProvider {

    private AuthMethodRegistry access;
    private WindowsHolder windows;
    private AuthLevelMap permissions;
    /**
     * Created eagerly, unlike the other three fields, so getOrder and getOrderPayment never see
     * null.
     */
    private PaymentExecutorRegistry orderPayment = new PaymentExecutorRegistry();

    protected abstract AuthMethodRegistry createAccess();

    @Override
    public PaymentFlow getOrder(String name) {
        return orderPayment.createExecutor(name);
    }

    /**
     * Hook called once, right after getPermissions creates the map and before it is returned, so a
     * subclass can fill in levels; it does nothing by default.
     */
    protected void onPermissionsCreated(AuthLevelMap permissions) {
    }

    protected abstract WindowsHolder createWindows();

    @Override
    public AuthMethodRegistry getAccess() {
        if(access == null) {
            access = createAccess();
        }
        return access;
    }

    @Override
    public WindowsHolder getWindows() {
        if(windows == null) {
            windows = createWindows();
        }
        return windows;
    }

    @Override
    public LevelsProvider getPermissions() {
        if(permissions == null) {
            permissions = new AuthLevelMap();
            onPermissionsCreated(permissions);
        }
        return permissions;
    }

    protected final PaymentExecutorRegistry getOrderPayment() {
        return orderPayment;
    }
}
