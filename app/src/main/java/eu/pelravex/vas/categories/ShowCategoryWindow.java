/*
 * Window-show action for a category: each WindowShowAction hook casts its AppIdParam to
 * ShowCategoryParam and hands it to a protected method that subclasses can override. By default it
 * targets the products list window, answers false to isRootWindow, and passes the category to the
 * launched intent through CategoryIntentManipulator. The nested factory builds a new instance for
 * each callback and caller it is given.
 */
package eu.pelravex.vas.categories;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.CallerActionFactory;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.WindowDescriptor;
import eu.pelravex.vas.windows.WindowShowAction;
import eu.pelravex.vas.windows.caller.WindowCaller;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class ShowCategoryWindow extends WindowShowAction {

	protected ShowCategoryWindow(Callback callback, WindowCaller windowCaller) {
		super(callback, windowCaller);
	}

	@Override
	protected IntentHandler createResultHandler(AppIdParam param) {
		// The cast throws ClassCastException if any other AppIdParam is passed.
		ShowCategoryParam categoryParam = (ShowCategoryParam) param;
		return getIntentManipulator(categoryParam);
	}

	@Override
	protected boolean isRootWindow(AppIdParam param) {
		ShowCategoryParam showProductsParam = (ShowCategoryParam) param;
		return shouldSkipCategory(showProductsParam);
	}

	/**
	 * Supplies the isRootWindow answer; the default false holds unless a subclass overrides it.
	 */
	protected boolean shouldSkipCategory(ShowCategoryParam param) {
		return false;
	}

	@Override
	protected WindowDescriptor findWindow(AppIdParam param) {
		ShowCategoryParam categoryParam = (ShowCategoryParam) param;
		return getTargetWindow(categoryParam);
	}

	protected WindowDescriptor getTargetWindow(ShowCategoryParam param) {
		return VasWindows.Activities.PRODUCTS_LIST;
	}

	protected IntentHandler getIntentManipulator(ShowCategoryParam categoryParam) {
		return new CategoryIntentManipulator(categoryParam.getCategory());
	}

	/**
	 * Creates <code>ShowCategoryWindow</code> objects.
	 */
	public static class ShowCategoryWindowFactory extends CallerActionFactory<ShowCategoryParam> {

		public ShowCategoryWindowFactory(WindowCaller caller) {
			super(caller);
		}

		@Override
		protected CancellableOperation<? super ShowCategoryParam> createAction(Callback<? super Void, ? super Void> callback,
				WindowCaller caller) {
			return new ShowCategoryWindow(callback, caller);
		}
	}
}
