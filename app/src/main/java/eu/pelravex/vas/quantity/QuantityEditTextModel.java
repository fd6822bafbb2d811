package eu.pelravex.vas.quantity;

class QuantityEditTextModel extends QuantityModel {
	final QuantityEditText editText;

	QuantityEditTextModel(QuantityEditText editText) {
		super();
		this.editText = editText;
	}

	@Override
	protected void applyValue(Quantity current, int inputType) {
		// Pads the fraction digits to the unit's scale, e.g. with step 0.01 the value 3 shows as
		// 3.00.
		editText.input.setText(current.formatValue());
		editText.input.setInputType(inputType);
		// text has changed, units may have too
		editText.unitText.setText(current.getUnitName());
		// always position cursor at the end
		editText.input.setSelection(editText.input.length());
	}
}
