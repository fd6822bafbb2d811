package eu.pelravex.vas.ui.navigation;

import android.view.View;

/**
 * Called when a row's hidden second view should be shown.
 */
public interface ItemSelectionListener {
    /**
     * @param position Adapter position
     * @param view view to show
     * @param row row holding the view
     */
    public void onItemSelected(int position, View view, View row);
}
