/*
 * Keeps a selection in sync with the checked rows of a ListView. Elements come from an
 * IndexedSource by position, and the Indexer maps a selection back to a position. Subclasses
 * decide how clicked positions and list state become the selection value. Setting a selection
 * clears the list's choices, then lets the subclass check the matching row.
 */
package eu.pelravex.vas.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ListView;

import eu.pelravex.form.input.ValueChangeListener;
import eu.pelravex.vas.utils.collection.Indexer;
import eu.pelravex.vas.utils.collection.IndexedSource;

public abstract class ListViewSelectionPresenter<SelectedType, ElementType>
        extends SelectionPresenterBase<SelectedType> implements AdapterView.OnItemClickListener {

    private ListView listView;
    private Indexer<? super ElementType> converter;
    private IndexedSource<? extends ElementType> dataSource;

    protected ListViewSelectionPresenter(ListView listView, Indexer<? super ElementType> converter,
                                         IndexedSource<? extends ElementType> dataSource, int choiceMode) {
        this.listView = listView;
        this.converter = converter;
        this.dataSource = dataSource;
        listView.setChoiceMode(choiceMode);
    }

    protected ElementType getElementAt(int position) {
        return dataSource.get(position);
    }

    protected abstract SelectedType getSelectedFromList(ListView list);

    @Override
    protected void applySelection(SelectedType selection) {
        // Clearing first keeps a previous choice from staying checked beside the new one.
        listView.clearChoices();
        selectItem(selection);
    }

    /**
     * Also checks the row as a side effect; a null selection checks nothing and returns -1.
     */
    protected int getPositionOf(ElementType selection) {
        int position = -1;
        if (selection != null) {
            position = converter.indexOf(selection);
            listView.setItemChecked(position, true);
        }
        return position;
    }

    @Override
    public SelectedType getSelection() {
        return getSelectedFromList(listView);
    }

    protected abstract boolean isNewSelection(int position);

    protected abstract void selectItem(SelectedType selection);

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks on rows whose view is not Checkable, or that repeat the current selection, send
        // no notification.
        if (view instanceof Checkable && isNewSelection(position)) {
            notifyChanged();
        }
    }

    @Override
    public void setOnValueChangedListener(ValueChangeListener<? super SelectedType> listener) {
        super.setOnValueChangedListener(listener);
        // Row clicks reach onItemClick only after a listener is set here.
        listView.setOnItemClickListener(this);
    }
}
