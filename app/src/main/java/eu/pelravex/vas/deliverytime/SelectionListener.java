/*
 * Enables the fragment's confirm button once the schedule reports a selection of an available
 * slot.
 */
package eu.pelravex.vas.deliverytime;

import eu.pelravex.vas.deliverytime.model.DeliveryTimes;
import eu.pelravex.vas.deliverytime.schedule.Schedule;
import eu.pelravex.vas.deliverytime.schedule.Selection;

class SelectionListener implements Schedule.OnSelectionListener<DeliveryTimes.Entry> {
    final DeliveryTimeFragment fragment;

    SelectionListener(DeliveryTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged(Selection<DeliveryTimes.Entry> selection) {
        // Selecting an unavailable slot leaves the button as it was and never disables it.
        if (selection.isAvailable()) {
            fragment.applyButton.setEnabled(true);
        }

    }
}
