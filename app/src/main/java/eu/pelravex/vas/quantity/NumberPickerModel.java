/*
 * Model that pushes each refreshed value and input type into the owning picker's input text.
 */
package eu.pelravex.vas.quantity;

class NumberPickerModel extends QuantityModel {
	final NumberPicker picker;
	
	NumberPickerModel(NumberPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	protected void applyValue(Quantity before, int inputType) {
		picker.showQuantity(before);
		picker.input.setInputType(inputType);
	}
}
