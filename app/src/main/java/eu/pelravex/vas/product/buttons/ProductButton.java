package eu.pelravex.vas.product.buttons;

import android.view.View;

import eu.pelravex.android.style.StyleChildren;

/**
 * ProductButton encapsulates business logic to be invoked in a
 * predefined context held by ButtonProvider
 */
public interface ProductButton {

	/**
	 * The inflater creates the view that bindView later styles and wires.
	 */
	ButtonInflater getInflater();

	/**
	 * Applies styles and behavior to already created view
	 */
	void bindView(View view, StyleChildren styles);
}
