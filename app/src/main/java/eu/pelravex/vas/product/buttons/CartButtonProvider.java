/*
 * Picks cart buttons by order mode. NO_CART gets a buy button and ACQUIRE_FREE a download button,
 * each wired to its own listener. Every other mode falls back to the parent's empty button. The
 * static factory builds both listeners from a controller and uses the controller's app context as
 * the phrase source.
 */
package eu.pelravex.vas.product.buttons;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.BaseController;
import eu.pelravex.vas.cart.ui.controls.CartBuyButton;
import eu.pelravex.vas.cart.ui.controls.CartBuyButton.BuyListener;
import eu.pelravex.vas.phrases.HasPhrases;
import eu.pelravex.vas.product.OrderMode;
import eu.pelravex.vas.product.options.ProductOptionsFactory;
import eu.pelravex.vas.windows.caller.WindowCaller;

/**
 * Provides buy and acquire buttons for real cart products.
 */
public class CartButtonProvider extends DefaultButtonProvider {
	/**
	 * Protected so subclasses can reuse the download label for their own buttons.
	 */
	protected static final int PRODUCT_DOWNLOAD_LABEL = StringIds.product_download;
	private static final int BUY_LABEL = StringIds.buy;
	private BuyListener buyCart;
	private BuyListener acquireCart;
	private HasPhrases phrases;

	public CartButtonProvider(BuyListener buyCart, HasPhrases phrases, BuyListener acquireCart) {
		this.buyCart = buyCart;
		this.phrases = phrases;
		this.acquireCart = acquireCart;
	}

	public static CartButtonProvider create(BaseController controller, WindowCaller caller, StyleChildren buttons) {
		AppContext context = controller.getAppContext();
		BuyListener buyCart = ProductOptionsFactory.createNoCartHandler(controller, caller, buttons);
		BuyListener acquireCart = ProductOptionsFactory.createFreeHandler(controller);
		return new CartButtonProvider(buyCart, context, acquireCart);
	}

	protected HasPhrases getPhrases() {
		return phrases;
	}

	@Override
	public ProductButton createButton(OrderMode mode, OrderableProduct product) {
		// Only these two modes get a real button; for any other mode super returns an
		// EmptyProductButton, whose inflater yields a null view.
		return mode == OrderMode.NO_CART ? new CartBuyButton("BuyButton", product, buyCart, phrases, BUY_LABEL)
				: mode == OrderMode.ACQUIRE_FREE ? new CartBuyButton("AcquireButton", product, acquireCart, phrases, PRODUCT_DOWNLOAD_LABEL)
						: super.createButton(mode, product);
	}
}
