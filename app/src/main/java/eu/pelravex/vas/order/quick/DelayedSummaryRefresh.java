/*
 * Delayed step that moves the wizard on without a choice, but only while the owner fragment is
 * still added to its activity.
 */
package eu.pelravex.vas.order.quick;

class DelayedSummaryRefresh implements Runnable {
    final QuickOrderFragment owner;

    DelayedSummaryRefresh(QuickOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.isAdded()) {
            owner.getController().continueWithoutChoice();
        }
    }
}
