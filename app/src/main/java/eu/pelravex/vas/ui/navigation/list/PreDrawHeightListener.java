/*
 * One-shot pre-draw listener. It stores the measured height of a row's second view in the
 * adapter's cache under its position, then applies the remembered visibility.
 */
package eu.pelravex.vas.ui.navigation.list;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawHeightListener implements ViewTreeObserver.OnPreDrawListener {
    final SelectableListAdapter adapter;
    final View view;
    final int position;

    PreDrawHeightListener(SelectableListAdapter adapter, View view, int position) {
        this.adapter = adapter;
        this.view = view;
        this.position = position;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first means each measurement happens only once.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        adapter.heights.put(position, view.getHeight());
        adapter.applyVisibility(view, position);
        // Returning false cancels this drawing pass. The next pass then draws with the corrected
        // margin and visibility.
        return false;
    }
}
