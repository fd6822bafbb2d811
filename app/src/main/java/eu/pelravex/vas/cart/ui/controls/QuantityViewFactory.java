/*
 * Creates the widget used to pick or type a quantity, chosen by the style type of the QuantityView
 * node. The type "editText" gives a text field styled from the QuantityTextField node. Any other
 * type gives a number picker styled from the QuantityPicker node. The count and quantity phrases
 * used as the picker's dialog titles are loaded once, in the constructor.
 */
package eu.pelravex.vas.cart.ui.controls;

import android.content.Context;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.phrases.HasPhrases;
import eu.pelravex.vas.quantity.NumberPicker;
import eu.pelravex.vas.quantity.QuantityEditText;
import eu.pelravex.vas.quantity.QuantityWidget;
import eu.pelravex.vas.style.StyleTypeStyle;
import eu.pelravex.vas.utils.ResourceUtils;

public class QuantityViewFactory {
	private String countLabel;
	private String quantityLabel;
	private StyleChildren style;
	
	public QuantityViewFactory(StyleChildren style, HasPhrases phrases) {
		this.style = style;
		
		loadLabels(phrases);
	}

	private NumberPicker createPickerForStyle(StyleNode pickerNode, Context context) {
		// The dialog's parent node is the style stored at construction, not the parentNode passed
		// to createView.
		return QuantityPickerFactory.createPicker(context, pickerNode, style);
	}
	
	private void loadLabels(HasPhrases phrases) {
		this.countLabel = ResourceUtils.getPhrase(StringIds.product_enter_count, phrases);
		this.quantityLabel = ResourceUtils.getPhrase(StringIds.product_enter_quantity, phrases);
	}
	
	private boolean isPickerNode(StyleNode node) {
		// Any style type other than "editText", including null, selects the picker.
		return !"editText".equals(node.getStyleable(StyleTypeStyle.class).getStyleType());
	}

	private QuantityWidget createTextField(Context context, StyleChildren parentNode) {
		QuantityEditText textField = new QuantityEditText(context);
		textField.initialize(parentNode.child("QuantityTextField"));
		return textField;
	}

	private QuantityWidget createPickerView(Context context, StyleChildren parentNode) {
		StyleNode pickerNode = parentNode.child("QuantityPicker");
		// QuantityPickerFactory chooses a vertical or horizontal picker from this node's layout
		// name.
		NumberPicker picker = createPickerForStyle(pickerNode, context);
		picker.initialize(pickerNode);
		// Both phrases loaded in loadLabels are given to the picker's dialog title.
		picker.setDialogTitle(countLabel, quantityLabel);
		return picker;
	}

	public QuantityWidget createView(Context context, StyleChildren parentNode) {
		StyleNode quantityViewNode = parentNode.child("QuantityView");
		return isPickerNode(quantityViewNode) ? 
				createPickerView(context, parentNode) : 
				createTextField(context, parentNode);
	}
	
}
