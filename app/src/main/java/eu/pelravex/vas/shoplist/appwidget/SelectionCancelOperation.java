/*
 * A deferred task that makes the fragment confirm its selection when run. It lets the fragment
 * queue that call until its activity exists.
 */
package eu.pelravex.vas.shoplist.appwidget;

import eu.pelravex.operations.Deliverable;

class SelectionCancelOperation implements Deliverable {
    
    final EmbAppWidgetSelectionFragment fragment;
    
    SelectionCancelOperation(EmbAppWidgetSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.confirmSelection();      
    }

}
