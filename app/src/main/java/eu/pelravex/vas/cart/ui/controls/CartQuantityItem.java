/*
 * Cart row control for editing an entry's quantity with a picker or text field. The widget sits
 * inside a view switcher that has a buy flip button. It inflates its own view, acting as its own
 * inflater, and tags the quantity widget so bindView can find it again. Binding sets the 0..max
 * range, the current value and the listeners. Every change, whether from the widget or the buy
 * button, is written to the entry and then reported to the QuantityChangeListener.
 */
package eu.pelravex.vas.cart.ui.controls;

import eu.pelravex.vas.R;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.cart.EditableCartEntry;
import eu.pelravex.vas.phrases.HasPhrases;
import eu.pelravex.vas.product.buttons.ButtonInflater;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.quantity.OnQuantityChangeListener;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.quantity.QuantityUnit;
import eu.pelravex.vas.quantity.QuantityWidget;
import eu.pelravex.vas.style.LayoutStyle;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.ui.widget.ViewSwitcherWithFlipButton;
import eu.pelravex.vas.utils.ResourceUtils;

public class CartQuantityItem implements ProductButton, ButtonInflater, OnQuantityChangeListener {
	/**
	 * inflate sets this tag on the quantity widget and bindView finds the widget by it, so the two
	 * must stay the same object.
	 */
	private static final Object quantityTag = "QUANTITY_NUMBER_PICKER_TAG"; 
	
	private String buyButtonText;
	private QuantityChangeListener listener;
	private String label;
	private QuantityExceededListener exceedListener;
	private final int minButtonWidth;
	private final EditableCartEntry cartOrder;
	private Quantity maxQuantity;
	private QuantityViewFactory viewFactory;
	
	public CartQuantityItem(EditableCartEntry cartOrder, String label, Quantity defaultQuantity, 
		QuantityChangeListener listener, StyleChildren style, HasPhrases phrases) {
		
		this.cartOrder = cartOrder;
		this.label = label;
		// Stored as the maximum: bindView uses it as the top of the widget's range.
		this.maxQuantity = defaultQuantity;
		this.listener = listener;
		this.minButtonWidth = (int)ResourceUtils.getDimension(R.dimen.horizontal_flip_button_min_width);
		this.buyButtonText = ResourceUtils.getPhrase(StringIds.products_list_buy_button, phrases);
		this.viewFactory = new QuantityViewFactory(style, phrases);
		this.exceedListener = new QuantityExceededListener(VasContext.getInstance(), phrases);
	}
	
	/**
	 * Builds a quantity equal to the entry's unit value, carrying that unit, shows it and writes
	 * it to the cart. For a unit of value 1 the widget shows 1 and the entry's quantity becomes 1.
	 */
	void resetQuantity(final QuantityWidget quantityView) {
		QuantityUnit unit = cartOrder.toQuantity().getUnit();
		Quantity quantity = new Quantity(unit.getValue()).withUnit(unit);
		quantityView.setCurrentValue(quantity);
		updateCart(quantity);
	}

	private void setupBuyButton(final QuantityWidget quantityView, ViewSwitcherWithFlipButton flipper) {
		flipper.setContentDescription(ResourceUtils.formatString(StringIds.add_description, new String[]{label}));
		// The switcher's state follows whether the entry already holds a nonzero quantity.
		flipper.setViewShown(hasQuantity());
		flipper.setOnBuyClickListener(new BuyClickListener(this, quantityView));
		flipper.setButtonText(buyButtonText);
	}
	
	/**
	 * The entry is updated before the listener runs, so the listener reads the new quantity from
	 * it.
	 */
	private void updateCart(Quantity useQuantity) {
		cartOrder.setQuantity(useQuantity.getValue());
		listener.onCartQuantityChanged(cartOrder, useQuantity);
	}
	
	private boolean hasQuantity() {
		Quantity quantity = cartOrder.toQuantity();
		// A null quantity and a zero quantity both count as empty.
		return quantity != null && !quantity.equals(Quantity.ZERO);
	}

	@Override
	public View inflate(Context context, StyleChildren node) {
		StyleNode quantityNode = node.child("QuantityPicker");
		
		LayoutStyle layoutStyle = quantityNode.getStyleable(LayoutStyle.class);
		String orientation = layoutStyle.layoutName();
		ViewSwitcherWithFlipButton swticher = (ViewSwitcherWithFlipButton)View.inflate(context, LayoutIds.buy_quantity_view_switcher, null);
		swticher.initialize(node.child("ViewSwitcher"));
		
		// Only a horizontal QuantityPicker layout gets the minimum flip-button width; for other
		// layout names the button keeps its default width.
		if ("horizontal".equals(orientation)) {
			Button flipBtn = (Button) swticher.findViewById(IdRes.flip_button);
			flipBtn.setMinimumWidth(minButtonWidth);
		}
		
		// The factory reads the QuantityView node to choose between a number picker and a text
		// field.
		QuantityWidget view = viewFactory.createView(context, node);
		view.asView().setTag(quantityTag);
		swticher.addView(view.asView(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		return swticher;
	}

	@Override
	public ButtonInflater getInflater() {
		return this;
	}
	
	@Override
	public void bindView(View view, StyleChildren style) {
		// A null view is ignored. Otherwise the view is expected to come from inflate, which is
		// where the tagged widget is added.
		if (view != null) {
			QuantityWidget quantityView = (QuantityWidget)view.findViewWithTag(quantityTag);
		
			// Values above maxQuantity go to exceedListener rather than being accepted.
			quantityView.setRange(Quantity.ZERO, maxQuantity);
			quantityView.setCurrentValue(cartOrder.toQuantity());
			quantityView.setOnChangeListener(this);
			quantityView.setOnExceedListener(exceedListener);
			
			// CartManipulatorBinder gives the inflated root this id, and findViewById also matches
			// the view itself, so the switcher root is found here.
			ViewSwitcherWithFlipButton flipper = (ViewSwitcherWithFlipButton)view.findViewById(IdRes.cart_manipulator_view);
			if (flipper != null) {
				this.setupBuyButton(quantityView, flipper);
			}
		}
	}

	@Override
	public void onQuantityChanged(Quantity newQuantity) {
		this.updateCart(newQuantity);
	}
}
