/*
 * Single-choice ListView selection that remembers the chosen position itself, with -1 meaning
 * none.
 */
package eu.pelravex.vas.list;

import android.widget.ListView;

import eu.pelravex.vas.utils.collection.Indexer;
import eu.pelravex.vas.utils.collection.IndexedSource;

public class SingleSelectionPresenter<SelectedType>
        extends ListViewSelectionPresenter<SelectedType, SelectedType> {

    private int selectedPosition = -1;

    public SingleSelectionPresenter(ListView listView, Indexer<? super SelectedType> converter,
                                    IndexedSource<? extends SelectedType> source) {
        super(listView, converter, source, ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    protected SelectedType getSelectedFromList(ListView list) {
        // The list argument is not read; the element comes from the remembered position.
        return selectedPosition != -1 ? getElementAt(selectedPosition) : null;
    }


    @Override
    protected boolean isNewSelection(int position) {
        // The position is stored either way, so clicking row 2 twice returns true and then false.
        boolean result = position != selectedPosition;
        selectedPosition = position;
        return result;
    }

    @Override
    protected void selectItem(SelectedType selection) {
        // A null selection yields -1, which clears the remembered choice.
        selectedPosition = getPositionOf(selection);
    }


}
