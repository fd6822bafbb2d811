/*
 * Combines the platform list adapter contract with style callbacks.
 */
package eu.pelravex.vas.adapters;

import android.widget.ListAdapter;

import eu.pelravex.vas.style.StyleCallback;

public interface StyledListAdapter extends ListAdapter, StyleCallback {
}
