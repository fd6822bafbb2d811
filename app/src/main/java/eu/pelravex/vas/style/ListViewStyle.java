/*
 * Background style for list and grid views that also sets the selector and the cache colour hint
 * to transparent, so the styled background shows through on selection and while scrolling.
 */
package eu.pelravex.vas.style;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AbsListView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.KeyLookup;

public class ListViewStyle extends BackgroundStyle {

	public ListViewStyle(ValueLookup attribute, KeyLookup<Integer> lookup) {
		super(attribute, lookup);
	}

	@Override
	protected void onApply(View view) {
		super.onApply(view);
		if (view instanceof AbsListView) {
			AbsListView list = (AbsListView) view;
			list.setSelector(new ColorDrawable(Color.TRANSPARENT));
			list.setCacheColorHint(Color.TRANSPARENT);
		}
	}

}
