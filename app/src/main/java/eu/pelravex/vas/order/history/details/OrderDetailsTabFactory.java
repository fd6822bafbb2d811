/*
 * Base for order tab content: each tab is a new ListView with one non-clickable row per TabRow
 * that a subclass returns from createItems. Rows and list are styled from the style node given at
 * construction. createTabContent is final, so subclasses supply only the rows, built from
 * getDetails.
 */
package eu.pelravex.vas.order.history.details;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.order.history.details.model.OrderDetails;
import eu.pelravex.vas.style.DividedListViewStyle;

import java.util.List;

abstract class OrderDetailsTabFactory implements TabHost.TabContentFactory {
	/**
	 * Set once by the constructor and shared by every tab content this factory creates.
	 */
	private OrderDetails details;
	private Context context;
	private StyleNode styleScope;

	public OrderDetailsTabFactory(OrderDetails data, Context context, StyleNode styleScope) {
		this.details = data;
		this.context = context;
		this.styleScope = styleScope;
	}

	public OrderDetails getDetails() {
		return details;
	}

	protected abstract List<TabRow> createItems(Context context);

	/**
	 * Row data: label shows top-left, rightValue top-right, value bottom-left and note
	 * bottom-right; rightValue is empty unless the four-argument constructor is used.
	 */
	protected static class TabRow {
		private String label;
		private String value;
		private String note;
		private String rightValue = "";

		public TabRow(String label, String value, String note) {
			this.label = label;
			this.value = value;
			this.note = note;
		}

		public TabRow(String label, String value, String note, String rightValue) {
			this.label = label;
			this.value = value;
			this.note = note;
			this.rightValue = rightValue;
		}

		public String getLabel() {
			return label;
		}

		public String getValue() {
			return value;
		}

		public String getNote() {
			return note;
		}

		public String getRightValue() {
			return rightValue;
		}
	}

	@Override
	public final View createTabContent(String tag) {
		// A new list and a fresh createItems call on each invocation, so the rows reflect the
		// details held at that moment.
		ListView result = new ListView(context);
		// Color 0 is fully transparent; the divider style is applied afterwards from the style
		// scope.
		result.setDivider(new ColorDrawable(0));

		styleScope.getStyleable(DividedListViewStyle.class).apply(result);
		result.setAdapter(new TabItemAdapter(context, createItems(context)));
		return result;
	}

	protected class TabItemAdapter extends ArrayAdapter<TabRow> {

		public TabItemAdapter(Context context, List<TabRow> items) {
			// super.getView fills the first-line left text with the item's toString, which getView
			// below overwrites with the label.
			super(context, LayoutIds.base_tab_list_item, IdRes.triple_label_firstline_left_text, items);
		}

		@Override
		public boolean isEnabled(int position) {
			return false;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = super.getView(position, convertView, parent);

			TextView headerLeft = (TextView) view.findViewById(IdRes.triple_label_firstline_left_text);
			TextView headerRight = (TextView) view.findViewById(IdRes.triple_label_firstline_right_text);
			TextView textLeft = (TextView) view.findViewById(IdRes.triple_label_secondline_left_text);
			TextView textRight = (TextView) view.findViewById(IdRes.triple_label_secondline_right_text);

			// FirstLine styles the top-left text, SecondLine the top-right and bottom-left, and
			// ThirdLine the bottom-right.
			final StyleNode itemSheet = styleScope.child("ListItem");
			itemSheet.getStyleable(BackgroundStyle.class).apply(view);

			itemSheet.child("FirstLine").getStyleable(TextColorStyle.class).apply(headerLeft);
			itemSheet.child("SecondLine").getStyleable(TextColorStyle.class).apply(textLeft);
			itemSheet.child("SecondLine").getStyleable(TextColorStyle.class).apply(headerRight);
			itemSheet.child("ThirdLine").getStyleable(TextColorStyle.class).apply(textRight);

			// All four texts are bold whatever the style node sets.
			headerLeft.setTypeface(Typeface.DEFAULT_BOLD);
			headerRight.setTypeface(Typeface.DEFAULT_BOLD);
			textLeft.setTypeface(Typeface.DEFAULT_BOLD);
			textRight.setTypeface(Typeface.DEFAULT_BOLD);

			TabRow data = getItem(position);
			headerLeft.setText(data.getLabel());
			headerRight.setText(data.getRightValue());
			textLeft.setText(data.getValue());
			textRight.setText(data.getNote());
			return view;
		}
	}
}
