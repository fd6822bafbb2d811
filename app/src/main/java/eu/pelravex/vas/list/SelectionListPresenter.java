/*
 * Keeps the selection as the checked state of an ItemListAdapter's items and redraws the list
 * after each change. Clicks go to checkPosition, and setting a value goes to checkItems or, for
 * null, unchecks all items. Subclasses turn the checked items back into a value.
 */
package eu.pelravex.vas.list;

import android.view.View;
import android.widget.Checkable;

import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.list.items.BaseListItem;

import java.util.List;

public abstract class SelectionListPresenter<SelectedType> extends SelectionPresenterBase<SelectedType>
        implements ClickableList.OnItemClickListener {

    private ItemListAdapter adapter;

    protected SelectionListPresenter(ItemListAdapter adapter, ClickableList list) {
        this.adapter = adapter;
        // Registering in the constructor means clicks are handled from construction on.
        list.setOnItemClickListener(this);
    }

    private void clearSelection() {
        for (BaseListItem item : adapter.getItems()) {
            if (item instanceof Checkable) {
                ((Checkable) item).setChecked(false);
            }
        }
    }

    protected abstract SelectedType selectionFromItems(List<BaseListItem> items);

    protected abstract void checkPosition(int position, List<BaseListItem> items);

    @Override
    public void onItemClick(ClickableList parent, View view, int position) {
        // After the checks change the adapter redraws, then the listener is notified on every
        // click, even on a row that was already checked.
        checkPosition(position, adapter.getItems());
        adapter.notifyDataSetChanged();
        notifyChanged();
    }

    @Override
    protected void applySelection(SelectedType selection) {
        if (selection == null) {
            clearSelection();
        } else {
            checkItems(selection, adapter.getItems());
        }
        // The redraw runs on both branches; there is no notification here, because setSelection in
        // the base class sends it.
        adapter.notifyDataSetChanged();
    }

    protected abstract void checkItems(SelectedType selection, List<BaseListItem> items);

    protected boolean isItemChecked(BaseListItem item) {
        return item instanceof Checkable && ((Checkable) item).isChecked();
    }

    @Override
    public SelectedType getSelection() {
        return selectionFromItems(adapter.getItems());
    }
}
