/*
 * Applies one step per run while the picker's incrementing flag, or else its decrementing flag, is
 * set, then reposts itself 100 ms later. Once both flags are clear, it stops.
 */
package eu.pelravex.vas.quantity;

class NumberPickerRepeater implements Runnable {
	final NumberPicker picker;
	
	NumberPickerRepeater(NumberPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public void run() {
			if (picker.incrementing) {
				picker.applyQuantity(picker.getQuantity().increment());
				picker.handler.postDelayed(this, 100);
			} else if (picker.decrementing) {
				picker.applyQuantity(picker.getQuantity().decrement());
				picker.handler.postDelayed(this, 100);
			}
	}
}
