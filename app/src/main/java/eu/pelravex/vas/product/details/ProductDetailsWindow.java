/*
 * Window action that opens the product details activity for a ShowProductDetailsParam and passes
 * it the product through a ProductDetailsExtra intent handler. Each hook casts the generic
 * AppIdParam to ShowProductDetailsParam, so any other parameter type fails with
 * ClassCastException. Subclasses override the typed protected methods to change the target window
 * or the root decision. The nested opener creates one such action per call, using the given
 * callback and caller.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.CallerActionFactory;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.WindowDescriptor;
import eu.pelravex.vas.windows.WindowShowAction;
import eu.pelravex.vas.windows.caller.WindowCaller;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class ProductDetailsWindow extends WindowShowAction {
    public ProductDetailsWindow(Callback handler, WindowCaller caller) {
        super(handler, caller);
    }

    @Override
    protected boolean isRootWindow(AppIdParam idParam) {
        return isSupported((ShowProductDetailsParam) idParam);
    }

    protected boolean isSupported(ShowProductDetailsParam param) {
        // Unless a subclass overrides this method, windows opened here are never treated as root.
        return false;
    }

    @Override
    protected WindowDescriptor findWindow(AppIdParam idParam) {
        return getActivityId((ShowProductDetailsParam) idParam);
    }

    protected WindowDescriptor getActivityId(ShowProductDetailsParam param) {
        return VasWindows.Activities.PRODUCT_DETAILS;
    }




    @Override
    protected IntentHandler createResultHandler(AppIdParam idParam) {
        return createWindowCaller((ShowProductDetailsParam) idParam);
    }

    protected IntentHandler createWindowCaller(ShowProductDetailsParam param) {
        // Only the product is taken from the parameter.
        return new ProductDetailsExtra(param.getProduct());
    }

    public static class ProductDetailsWindowOpener extends CallerActionFactory<ShowProductDetailsParam> {
        public ProductDetailsWindowOpener(WindowCaller caller) {
            super(caller);
        }


        @Override
        protected CancellableOperation<? super ShowProductDetailsParam> createAction(Callback<? super Void, ? super Void> callback, WindowCaller caller) {
            return new ProductDetailsWindow(callback, caller);
        }
    }
}
