/*
 * Attaches the binder's selection listener to its spinner when run; LocationSpinnerBinder posts it
 * from setItems.
 */
package eu.pelravex.vas.locations;

class SpinnerAttachTask implements Runnable {
	final LocationSpinnerBinder owner;

	SpinnerAttachTask(LocationSpinnerBinder spinnerBinder) {
		owner = spinnerBinder;
	}

	@Override
	public void run() {
		owner.spinner.setOnItemSelectedListener(owner.selectionListener);
	}
}
