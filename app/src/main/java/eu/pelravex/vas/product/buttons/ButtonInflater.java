/*
 * Contract for building a product button's view from a context and a style set.
 */
package eu.pelravex.vas.product.buttons;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleChildren;

public interface ButtonInflater {
	View inflate(Context context, StyleChildren styles);
}
