/*
 * Assembles the OrderRepeater used from order details by combining a cart manager, a
 * product-to-order adder, a units loader and the component's dialog host. The cart manager's
 * update callback opens the cart as root window after an update, does nothing on failure, and
 * shows progress through a binder tied to the component's lifecycle events and activity. The
 * overload taking style children only builds a window source and then defers to the overload
 * taking OrderWindowSource.
 */
package eu.pelravex.vas.order.history.details;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.base.components.BaseComponent;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.cart.CartItemsManager;
import eu.pelravex.vas.cart.CartOperationsFactory;
import eu.pelravex.vas.cart.CartUpdateListener;
import eu.pelravex.vas.cart.CartViewBinder;
import eu.pelravex.vas.cart.ImmediateCartScheduler;
import eu.pelravex.vas.cart.model.CartSummary;
import eu.pelravex.vas.model.objects.SimplifiedCart;
import eu.pelravex.vas.operations.NoOpHandler;
import eu.pelravex.vas.order.OrderWindowProvider;
import eu.pelravex.vas.order.OrderWindowSource;
import eu.pelravex.vas.product.ProductToOrderAdder;
import eu.pelravex.vas.product.list.ProductsListFactory;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.ProgressIndicatorLifecycle;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.caller.WindowCaller;

public class OrderDetailsScreens
{
    /**
     * Builds an OrderWindowProvider from the style children, the component's app context and the
     * window list held by the component provider of the VasContext singleton.
     */
    public static OrderRepeater createScreen( BaseComponent component, WindowCaller caller, StyleChildren styleChildren )
    {
        return createScreen( component, caller, new OrderWindowProvider( styleChildren, component.getAppContext(), VasContext.getInstance().getComponentProvider().getWindows().getWindows() ) );
    }

    public static OrderRepeater createScreen( BaseComponent component, WindowCaller caller, OrderWindowSource windowSource )
    {
        // The units loader is wrapped by ProductsListFactory around an operation created with
        // NoOpHandler.INSTANCE as its handler, and is handed to OrderRepeater as a plain
        // Requester.
        Requester unitsOperation = ProductsListFactory.createUnitsLoader( OperationFactory.createOperation( component, NoOpHandler.INSTANCE ), component );

        // The first constructor argument is passed as null. The update callback pairs
        // CartOpenListener as the update listener with NoOpCartListener as the failure listener,
        // plus a view binder driven by a ProgressIndicatorLifecycle.
        CartItemsManager cartControler = new CartItemsManager( null,
                new ImmediateCartScheduler(),
                CartOperationsFactory.createUpdateCallbackFor( new CartOpenListener( caller ), new NoOpCartListener(), new CartViewBinder( new ProgressIndicatorLifecycle( component.getLifecycleEvents(), component.getSherlockActivity() ) ), component ) );
        return new OrderRepeater( cartControler, new ProductToOrderAdder( caller, windowSource ), unitsOperation, component.getDialogHost() );
    }

    /**
     * Opens the cart as the root window after any successful update. The summary
     * and cart arguments are never read.
     */
    private static class CartOpenListener implements CartUpdateListener
    {
        /**
         * Reused on every cart update to build and issue the cart window call.
         */
        private WindowCaller caller;

        private CartOpenListener( WindowCaller caller )
        {
            this.caller = caller;
        }

        @Override
        public void onCartUpdated( CartSummary cartSummary, SimplifiedCart simplifiedCart )
        {
            caller.builder( VasWindows.Activities.CART )
                    .forCurrentContext()
                    .chooseRoot()
                    .call();
        }
    }
}
