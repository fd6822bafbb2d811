/*
 * Finds or inflates a manipulator view inside a container and binds a product button to it. The
 * view gets a fixed id, so later calls on the same container reuse it instead of adding a second
 * one. On first use the button's own inflater builds it, and then the button binds it and
 * visibility is applied.
 */
package eu.pelravex.vas.cart.ui;

import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.product.buttons.ButtonInflater;
import eu.pelravex.vas.product.buttons.ProductButton;

/**
 * <p>
 * A simple binder for cart manipulator button.
 *
 */
public class CartManipulatorBinder {
	public static final int manipulatorViewId = IdRes.cart_manipulator_view;
	
	/**
	 * Binds a manipulator view to given container
	 */
	public void bindManipulator(ViewGroup container, StyleNode style, ProductButton manipulator, boolean visible) {
		if (manipulator == null || container == null) return;
		
		View manipulatorView = container.findViewById(manipulatorViewId);
		if (manipulatorView == null) {
			ButtonInflater inflater = manipulator.getInflater();
			manipulatorView = inflater.inflate(container.getContext(), style);
			if (manipulatorView != null) {
				manipulatorView.setId(manipulatorViewId);
				container.addView(manipulatorView);
			}
		}
		
		if (manipulatorView != null) {
			manipulator.bindView(manipulatorView, style);
			// INVISIBLE rather than GONE, so a hidden manipulator keeps its layout space and rows
			// stay aligned.
			manipulatorView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}
	
	
}
