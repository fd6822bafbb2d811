package eu.pelravex.vas.system;

import eu.pelravex.vas.access.AuthMethodRegistry;
import eu.pelravex.vas.access.LevelsProvider;
import eu.pelravex.vas.order.payment.PaymentFlow;
import eu.pelravex.vas.windows.WindowsHolder;

/**
 * Provides components like {@link eu.pelravex.vas.order.payment.PaymentFlow},
 * {@link AuthMethodRegistry}, {@link LevelsProvider} etc. that are global
 * for the application.
 */
public interface ComponentProvider {

    /**
     * Gets an order strategy by name.
     *
     * @param name the name of the order strategy.
     * @return the order strategy for the name.
     */
    public PaymentFlow getOrder(String name);

    /**
     * AbstractComponentProvider creates this on first call and returns the same instance
     * afterwards.
     */
    public AuthMethodRegistry getAccess();

    public WindowsHolder getWindows();

    public LevelsProvider getPermissions();
}
