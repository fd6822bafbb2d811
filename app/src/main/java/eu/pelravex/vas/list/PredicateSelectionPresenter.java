/*
 * Selection over an ItemListAdapter's items. The selected value comes from converting a checked
 * item and is matched back to items with an equality predicate. At most one item is checked, both
 * on click and when a selection is set.
 */
package eu.pelravex.vas.list;

import android.widget.Checkable;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.base.EqualityChecker;
import eu.pelravex.vas.list.items.BaseListItem;

import java.util.List;

public class PredicateSelectionPresenter<SelectedType> extends SelectionListPresenter<SelectedType> {

    private EqualityChecker<? super SelectedType> predicate;
    private Converter<? super BaseListItem, ? extends SelectedType> converter;

    public PredicateSelectionPresenter(ItemListAdapter adapter,
                                       ClickableList list,
                                       EqualityChecker<? super SelectedType> predicate,
                                       Converter<? super BaseListItem,? extends SelectedType> converter) {
        super(adapter, list);
        this.predicate = predicate;
        this.converter = converter;
    }

    @Override
    protected SelectedType selectionFromItems(List<BaseListItem> items) {
        // Returns the first checked item converted, or null when none is checked.
        for (BaseListItem item : items) {
            if (isItemChecked(item)) {
                return converter.convert(item);
            }
        }
        return null;
    }

    @Override
    protected void checkPosition(int position, List<BaseListItem> items) {
        // The index counts every item, Checkable or not, so it lines up with the clicked position.
        int index = 0;
        for (BaseListItem item : items) {
            if (item instanceof Checkable) {
                ((Checkable)item).setChecked(index == position);
            }
            index++;
        }
    }

    @Override
    protected void checkItems(SelectedType selection, List<BaseListItem> items) {
        // Example: with matching items A and B, A is checked and sets the flag; for B the left
        // operand is false, so the predicate is skipped and B is unchecked. Checkable items that
        // don't match are unchecked too.
        boolean selected = false;
        for (BaseListItem item : items) {
            if (item instanceof Checkable) {
                // only the first matching item gets checked
                ((Checkable) item).setChecked(!selected && (selected = predicate.isEqual(selection, converter.convert(item))));
            }
        }
    }
}
