/*
 * Click listener bound to one row. It forwards clicks to the adapter's handleClick, together with
 * the second view, row and position captured when the row was bound.
 */
package eu.pelravex.vas.ui.navigation.list;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final SelectableListAdapter adapter;
    final View view;
    final View row;
    final int position;

    ItemClickListener(SelectableListAdapter adapter, View view, View row, int position) {
        this.adapter = adapter;
        this.view = view;
        this.row = row;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.handleClick(v, view, row, position);
    }
}
