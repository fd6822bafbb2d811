/*
 * Builds suggestion dropdown adapters for the autocomplete widget whose rows show only text, with
 * each row's icon hidden.
 */
package eu.pelravex.vas.locations;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.adapters.AddAllArrayAdapter;
import eu.pelravex.vas.ui.widget.autocomplete.SuggestionCompleter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LocationAdapterFactory<T>
implements SuggestionCompleter.SuggestionAdapterFactory<T> {
    private final Context context;

    public LocationAdapterFactory(Context context) {
        this.context = context;
    }

    @Override
    public AddAllArrayAdapter<T> createAdapter(Collection<T> filtered) {
        // A null collection yields no adapter; otherwise the items are copied into a new
        // ArrayList, so later changes to the passed collection do not reach the adapter.
        return filtered == null ? null : new NoIconAdapter<T>(this.context, new ArrayList<T>(filtered));
    }

    private static class NoIconAdapter<T>
    extends AddAllArrayAdapter<T> {
        public NoIconAdapter(Context context, List<T> items) {
            // Rows use the historical dropdown hint layout and put their text into
            // android.R.id.text1.
            super(context, AppResourceIds.LayoutIds.historical_dropdown_hint, android.R.id.text1, items);
        }

        @Override
        public View getView(int position, View reused, ViewGroup host) {
            // The layout must contain an android.R.id.icon ImageView, which is set to GONE so it
            // takes no space; reused rows pass through here as well, so the icon stays hidden.
            View view = super.getView(position, reused, host);
            ((ImageView)view.findViewById(android.R.id.icon)).setVisibility(View.GONE);
            return view;
        }
    }

}
