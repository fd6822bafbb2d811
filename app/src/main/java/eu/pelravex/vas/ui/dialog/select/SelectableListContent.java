/*
 * Builds a single-list selection dialog for a host fragment and turns item clicks into events on
 * that host. The arguments made by createArguments carry a title and a parcelable item list.
 * attachHost reads the title, and getItems reads the list from the host's arguments. createDialog
 * builds a ViewDialogBuilder with the title and a styled list whose adapter comes from the
 * subclass. Clicking an item dismisses the host and dispatches an ItemSelectedEvent with that
 * item, and an empty list gets an OK button instead.
 */
package eu.pelravex.vas.ui.dialog.select;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import eu.pelravex.android.dialog.ItemSelectedEvent;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.style.DividedListViewStyle;
import eu.pelravex.vas.ui.dialog.ViewDialogBuilder;
import eu.pelravex.vas.ui.dialog.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableListContent implements AdapterView.OnItemClickListener {

	/**
	 * Package-visible so that OkClickListener can dispatch through it. It is set by attachHost.
	 */
	BaseDialogFragment host;
	private String title;
	private ListView listView;
	private ListAdapter adapter;

	public static Bundle createArguments(List<? extends Parcelable> items, String title) {
		Bundle result = new Bundle();
		result.putString("BaseSelectableDialogContent.title", title);
		// The items are copied into an ArrayList, because the bundle stores parcelable lists only
		// as ArrayList.
		result.putParcelableArrayList("BaseSelectableDialogContent.items", new ArrayList<Parcelable>(items));
		return result;
	}

	public static <T extends Parcelable> List<T> getItemsFromArguments(Bundle arguments) {
		return arguments.getParcelableArrayList("BaseSelectableDialogContent.items");
	}

	private void addOkButton(DialogBuilder result) {
		result.setPositiveButton(R.string.ok, new OkClickListener(this));
	}

	private void populateView(ViewDialogBuilder result) {
		LinearLayout view = (LinearLayout) LayoutInflater.from(getHostContext()).inflate(R.layout.dialog_list, null);
		TextView empty = (TextView) view.findViewById(R.id.empty);
		getHost().getStyle().child("Dialog").child("EmptyText").getStyleable(TextColorStyle.class).apply(empty);
		empty.setText(getEmptyText());
		listView = (ListView) view.findViewById(R.id.list);
		listView.setEmptyView(empty);
		adapter = createAdapter(getHostContext());
		listView.setAdapter(adapter);
		getHost().getStyle().child("Dialog").child("List").getStyleable(DividedListViewStyle.class).apply(listView);
		listView.setOnItemClickListener(this);
		// isEmpty reads the adapter just created, so this check must follow createAdapter. With no
		// rows to tap, the OK button gives the user a way to close the dialog.
		if (isEmpty())
			addOkButton(result);
		result.setContentView4(view, false);
	}

	/**
	 * Works only after createDialog has built the list view. It switches the list to single
	 * choice, checks the row and scrolls it into view.
	 */
	public void selectItem(int position) {
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		listView.setItemChecked(position, true);
		listView.setSelection(position);
	}

	public void attachHost(BaseDialogFragment host) {
		this.host = host;
		title = host.getArguments().getString("BaseSelectableDialogContent.title");
	}

	protected abstract ListAdapter createAdapter(Context context);

	@SuppressWarnings("unchecked")
	public <T extends Parcelable> List<T> getItems() {
		return host.getArguments().getParcelableArrayList("BaseSelectableDialogContent.items");
	}

	protected BaseDialogFragment getHost() {
		return host;
	}

	public Dialog createDialog() {
		return createBuilder().show();
	}

	public ViewDialogBuilder createBuilder() {
		ViewDialogBuilder result = new ViewDialogBuilder(getHostContext(), getHost().getStyle());
		result.setTitle(getTitle());
		populateView(result);
		return result;
	}

	protected Context getHostContext() {
		return host.getContext();
	}

	protected String getEmptyText() {
		return host.getString(R.string.list_empty);
	}

	protected String getTitle() {
		return title;
	}

	/**
	 * Verify whether adapter is empty
	 * 
	 * @return {@code true} when this content adapter is empty (contain no items)
	 */
	public boolean isEmpty() {
		return adapter.isEmpty();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
		// The element at the clicked position becomes the event payload.
		host.dismissAndDispatch(new ItemSelectedEvent(adapter.getItem(position)));
	}

}
