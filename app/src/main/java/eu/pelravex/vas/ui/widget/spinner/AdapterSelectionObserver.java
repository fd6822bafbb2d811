/*
 * A DataSetObserver tied to one AdapterHintSpinner. On each onChanged it reads the adapter's
 * selected item and, if there is one, converts it with fromAdapterItem and passes the result to
 * applySelection.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.database.DataSetObserver;

/**
 * Keeps the spinner's shown selection in step with its adapter: when the adapter's data change
 * and it holds a selection, the spinner adopts it.
 */
class AdapterSelectionObserver extends DataSetObserver {
    private final AdapterHintSpinner<?, ?, ?> spinner;

    AdapterSelectionObserver(AdapterHintSpinner<?, ?, ?> spinner) {
        this.spinner = spinner;
    }

    /**
     * Generic so that the spinner's wildcard types are captured and E links getSelectedItem to
     * fromAdapterItem. A null adapter or no selection leaves the spinner unchanged.
     */
    private static <T, E> void adoptSelection(AdapterHintSpinner<T, E, ?> spinner) {
        E selected = spinner.getAdapter() == null ? null : spinner.getAdapter().getSelectedItem();
        if (selected != null) {
            spinner.applySelection(spinner.fromAdapterItem(selected));
        }
    }

    @Override
    public void onChanged() {
        adoptSelection(spinner);
    }
}
