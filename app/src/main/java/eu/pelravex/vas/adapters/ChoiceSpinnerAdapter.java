/*
 * Joins SpinnerAdapter and StyledListAdapter without declaring anything further.
 */
package eu.pelravex.vas.adapters;

import android.widget.SpinnerAdapter;

public interface ChoiceSpinnerAdapter extends SpinnerAdapter, StyledListAdapter {
}
