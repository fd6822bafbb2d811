/*
 * Callback that receives a view and its list position to mark as the active one.
 */
package eu.pelravex.vas.ui.navigation;

import android.view.View;

public interface ActiveViewListener {
    public void setActiveView(View newView, int position);
}
