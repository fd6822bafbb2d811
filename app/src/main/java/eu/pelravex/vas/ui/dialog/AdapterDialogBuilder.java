/*
 * Builds a dialog whose content is a styled list backed by a caller-supplied adapter. setAdapter
 * stores the adapter, the click listener and an optional empty-list text. When the base builder
 * binds the content view, createView inflates the list layout, styles the list and empty view, and
 * wires item clicks. Each click toggles a checkable row and passes the row position to the
 * listener as its which argument, with the built dialog as the DialogInterface.
 */
package eu.pelravex.vas.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ListView;
import android.widget.TextView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.adapters.StyledListAdapter;
import eu.pelravex.vas.style.DividedListViewStyle;

public class AdapterDialogBuilder extends ContentDialogBuilder {

	private StyledListAdapter adapter;
	private DialogInterface.OnClickListener listener;
	private String emptyText;

	public AdapterDialogBuilder(Context context, StyleChildren styles) {
		super(context, styles);
	}

	/**
	 * Styling happens only when styles are non-null. The adapter gets onStyleReady before it is
	 * set on the list, so its rows are built with the style. The empty view is attached only when
	 * emptyText was given, so without it an empty list shows a blank area.
	 */
	private View createView(BaseDialog dialog) {
		View view = View.inflate(getContext(), R.layout.dialog_list, null);
		ListView listView = (ListView) view.findViewById(R.id.list);
		TextView emptyView = (TextView) view.findViewById(R.id.empty);
		StyleChildren styles = getStyles();
		if (styles != null) {
			adapter.onStyleReady(styles);
			StyleNode dialogStyle = styles.child("Dialog");
			dialogStyle.child("List").getStyleable(DividedListViewStyle.class).apply(listView);
			dialogStyle.child("EmptyText").getStyleable(TextColorStyle.class).apply(emptyView);
		}
		listView.setAdapter(adapter);
		if (emptyText != null) {
			emptyView.setText(emptyText);
			listView.setEmptyView(emptyView);
		}
		listView.setOnItemClickListener(new ItemClickListener(dialog, listener));
		return view;
	}

	public AdapterDialogBuilder setAdapter(StyledListAdapter adapter, DialogInterface.OnClickListener listener) {
		return setAdapter(adapter, listener, null);
	}

	public AdapterDialogBuilder setAdapter(StyledListAdapter adapter, DialogInterface.OnClickListener listener, String emptyText) {
		this.adapter = adapter;
		this.emptyText = emptyText;
		this.listener = listener;
		return this;
	}

	@Override
	protected void bindContentView(ContentDialogView view) {
		// The list view is installed as the content before the base binding runs, so the base
		// binds this view and not an earlier one.
		setContentView(createView(getDialog()), false);
		super.bindContentView(view);
	}

	private static class ItemClickListener implements AdapterView.OnItemClickListener {

		private Dialog dialog;
		private DialogInterface.OnClickListener listener;

		private ItemClickListener(Dialog dialog, DialogInterface.OnClickListener listener) {
			super();
			this.dialog = dialog;
			this.listener = listener;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The row is toggled before the listener runs, so the listener sees the row's new
			// checked state.
			if (view instanceof Checkable)
				((Checkable) view).toggle();
			listener.onClick(dialog, position);
		}

	}
}
