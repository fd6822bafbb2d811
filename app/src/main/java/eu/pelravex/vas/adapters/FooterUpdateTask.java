/*
 * Runnable that calls updateFooter on its PaginatedAdapter; the adapter posts it to the main
 * thread.
 */
package eu.pelravex.vas.adapters;

class FooterUpdateTask implements Runnable {
	final PaginatedAdapter owner;

	FooterUpdateTask(PaginatedAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.updateFooter();
	}
}
