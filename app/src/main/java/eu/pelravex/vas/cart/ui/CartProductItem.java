/*
 * Picks the control a cart row shows for a product, adding cart-specific buttons to the base
 * provider. The static create builds the buy, no-cart and free handlers from the controller. It
 * passes the app's maximum product count as the quantity limit. createButton then chooses a
 * control for each item from the order mode and whether the item's quantity or options are fixed.
 * Modes other than CART are left to the superclass.
 */
package eu.pelravex.vas.cart.ui;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.BaseController;
import eu.pelravex.vas.cart.CartProductAdder;
import eu.pelravex.vas.cart.ui.controls.CartBuyButton;
import eu.pelravex.vas.cart.ui.controls.CartBuyButton.BuyListener;
import eu.pelravex.vas.cart.ui.controls.CartQuantityItem;
import eu.pelravex.vas.cart.ui.controls.QuantityChangeListener;
import eu.pelravex.vas.phrases.HasPhrases;
import eu.pelravex.vas.product.OrderMode;
import eu.pelravex.vas.product.buttons.CartButtonProvider;
import eu.pelravex.vas.product.buttons.OrderableProduct;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.options.ProductOptionsFactory;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.windows.caller.WindowCaller;

/**
 * <p>
 * Provides the buttons used when displaying cart with edit controls
 */
public class CartProductItem extends CartButtonProvider {
	private static final int buyButtonTextId = StringIds.products_list_buy_button;
	private BuyListener buyListener;
	private Quantity quantity;
	private QuantityChangeListener quantityChangeListener;
	private StyleChildren style;
	
	public CartProductItem(QuantityChangeListener quantityChangeListener, BuyListener buyListener, BuyListener freeHandler, 
			BuyListener noCartHandler, Quantity defaultQuantity, StyleChildren style, HasPhrases phrases) {
		
		// The no-cart and free handlers belong to the base provider; only the buy listener is kept
		// here for CartBuyButton.
		super(noCartHandler, phrases, freeHandler);
		this.buyListener = buyListener;
		this.quantityChangeListener = quantityChangeListener;
		// Despite the parameter name, CartQuantityItem uses this value as the upper end of the
		// picker range, not as a starting value.
		this.quantity = defaultQuantity;
		this.style = style;
	}
	
	/**
	 * Creates this provider for given controller.
	 */
	public static CartProductItem create(BaseController controller, StyleChildren style, QuantityChangeListener 
			quantityChangeListener, WindowCaller callback, StyleChildren noCartStyleNode, CartProductAdder adder) {
		AppContext context = controller.getAppContext();
		BuyListener buyListener = ProductOptionsFactory.createHandler(adder, controller, "CART");
		BuyListener noCartHandler = ProductOptionsFactory.createNoCartHandler(controller, callback, noCartStyleNode);
		BuyListener freeHandler = ProductOptionsFactory.createFreeHandler(controller);
		// The maximum products count from settings becomes that limit, so a quantity picker in
		// CART mode can never be set above it.
		return new CartProductItem(quantityChangeListener, buyListener, freeHandler, noCartHandler, 
				context.getSettings().getMaxProductsCount(), style, context);
	}
	
	@Override
	public ProductButton createButton(OrderMode orderMode, OrderableProduct item) {
		// In CART mode, an item whose quantity or options are fixed gets a plain buy button that
		// hands it to buyListener. Any other CART item gets an editable quantity control. Every
		// other order mode falls through to the superclass.
		return orderMode == OrderMode.CART && (item.isQuantityFixed() || item.isOptionsFixed()) ?
			new CartBuyButton("BuyButton", item, buyListener, getPhrases(), buyButtonTextId) :
			orderMode == OrderMode.CART ?
				new CartQuantityItem(item, item.getName(), quantity, quantityChangeListener, style, getPhrases()) : super.createButton(orderMode, item);
	}
}
