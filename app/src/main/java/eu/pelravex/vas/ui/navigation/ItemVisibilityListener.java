package eu.pelravex.vas.ui.navigation;

import android.view.View;

/**
 * Told when a row's second view is shown or hidden.
 */
public interface ItemVisibilityListener {
    /**
     * @param view component holding second view element
     * @param position Adapter position
     */
    public void onItemShown(View view, int position);

    public void onItemHidden(View view, int position);
}
