/*
 * Builds the number picker for a quantity style node. The layout name "vertical" gives a centered
 * NumberPicker; any other name, including null, gives a horizontal picker with 8 dp button
 * padding. Both kinds are initialized from the node, given the parent node for their dialog, and
 * made non-focusable.
 */
package eu.pelravex.vas.cart.ui.controls;

import android.content.Context;
import android.view.Gravity;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.quantity.NumberPicker;
import eu.pelravex.vas.quantity.NumberPickerHorizontal;
import eu.pelravex.vas.style.LayoutStyle;
import eu.pelravex.vas.utils.DeviceUtils;

public class QuantityPickerFactory {
	/**
	 * Converted from dp once, when the class loads, and shared by every horizontal picker.
	 */
	private static final int padding = DeviceUtils.dpToPixels(8);
	public static NumberPicker createPicker(Context context, StyleNode node, StyleChildren parent) {
		NumberPicker result;
		StyleChildren parentNode = parent;
		
		String pickerLayout = node.getStyleable(LayoutStyle.class).layoutName();
		// The constant comes first, so a null layout name safely selects the horizontal branch.
		if ("vertical".equals(pickerLayout)) {
			result = new NumberPicker(context);
			result.setGravity(Gravity.CENTER);
			configurePicker(node, parentNode, result);
		} else {
			result = createHorizontalPicker(context, node, parentNode);
		}
		// Focus is turned off for both kinds, so the picker never takes focus itself.
		result.setFocusable(false);
		return result;
	}
	private static void configurePicker(StyleNode node, StyleChildren parentNode, NumberPicker picker) {
		picker.initialize(node);
		picker.setDialogStyleNode(parentNode);
	}
	
	public static NumberPicker createHorizontalPicker(Context context, StyleNode node, StyleChildren parentNode) {
		NumberPicker result = new NumberPickerHorizontal(context);
		result.setButtonsPadding(padding, padding, padding, padding);
		configurePicker(node, parentNode, result);
		return result;
	}
}
