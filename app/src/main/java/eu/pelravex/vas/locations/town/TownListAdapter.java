/*
 * Shows towns as single-line checkable rows and finds towns by name. getView lets a ViewRecycler
 * supply the row, with this adapter as its binder. It then always writes the town name into the
 * row's text view, so a reused row shows the current town. Styling is applied only when a row is
 * created, and only if setStyle was called before that.
 */
package eu.pelravex.vas.locations.town;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.ui.listbinding.ViewRecycler;
import eu.pelravex.vas.utils.collection.IndexedSource;
import eu.pelravex.vas.utils.collection.Indexer;

import java.util.List;

public class TownListAdapter extends ArrayAdapter<Town> implements ViewRecycler.ViewBinder<Town>, IndexedSource, Indexer<Town> {
	private List<Town> towns;
	private ViewRecycler renderer = new ViewRecycler();
    private StyleChildren style;

	public TownListAdapter(Context context, List<Town> towns) {
		// The same list goes to ArrayAdapter and is kept here; indexOf walks this field, while
		// getItem reads through the adapter. The layout resource is 0 because rows come from
		// createView.
		super(context, 0, towns);
		this.towns = towns;
	}

	/**
	 * Matches by name ignoring case and returns the position in the list, counting entries with
	 * null names too. It returns -1 when t has no name or nothing matches. Example: for Bern, a
	 * town with no name, Basel, and t named basel, the result is 2.
	 */
	public int indexOf( Town t ){
        CharSequence cs = t.getTownName();
        if ( cs != null ){
            String townName = cs.toString();
            int i = 0;
            for ( Town town : towns){
                CharSequence cs2 = town.getTownName();
                if (cs2 != null){
                    String listTown = cs2.toString();
                    if ( listTown.equalsIgnoreCase( townName))
                        return i;
                }
                ++i;
            }
        }
        return -1;
    }
	
	public View createView(Town item, Context context) {
		View view = View.inflate(context, AppResourceIds.LayoutIds.checked_single_line_item, null);
        if ( style != null ){
        	TextView text = getTextView(view);
        	RadioButton button = (RadioButton) view.findViewById(AppResourceIds.IdRes.checkable_button);
        	style.child("Text").getStyleable(TextColorStyle.class).apply(text);
        	style.child("Button").getStyleable(CompoundButtonStyle.class).apply(button);
        }

		return view;
	}
	
	
	protected TextView getTextView(View view) {
		return (TextView) view.findViewById(android.R.id.text1);
	}

	public Town getTown(int pos) {
    	return getItem(pos);
    }

	public Object getViewTag(Town tw, View view) {
		return null;
	}

	public void setStyle(StyleChildren style) {
		this.style = style;
	}


	public boolean isViewTagValid(Object tag, Town item) {
		return true;
	}

	@Override
	public Object get(int item) {
		return getTown(item);
	}

	@Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Town item = getTown(position);
		View view = renderer.recycleView(item, convertView, this, getContext());
        TextView text = getTextView(view);
		text.setText(item.getTownName());
		return view;
    }
}
