/*
 * An adapter hint spinner for picking one item from an ItemProvider. A dialog row click converts
 * the adapter item at that position into a selection, sets it and closes the dialog. Each applied
 * selection is also converted back to the adapter type and passed, together with this view's id,
 * to an optional item listener.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import eu.pelravex.vas.adapters.ItemProvider;

/**
 * @param <T> selection type
 * @param <E> internal choice type
 */
public abstract class SingleChoiceHintSpinner<T, E, A extends ItemProvider<E>> extends AdapterHintSpinner<T, E, A> {
    private OnItemSelectedListener<E> onItemSelectedListener = null;

    public SingleChoiceHintSpinner(Context context) {
        super(context);
    }

    public SingleChoiceHintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleChoiceHintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void notifySelected(E item) {
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(item, getId());
        }
    }

    @Override
    protected CharSequence formatItem(T selectedItem) {
        final E item = toAdapterItem(selectedItem);
        // A null converted item shows as empty text; otherwise the item's toString is shown.
        return item != null ? item.toString() : "";
    }

    @Override
    protected void onSelectionApplied(T item) {
        // Runs for every applied selection, including one taken from the adapter during a sync,
        // not only for user clicks.
        notifySelected(toAdapterItem(item));
    }

    @Override
    protected String getDialogTitle() {
        // The prompt, when set, becomes the dialog title; otherwise the current hint is used,
        // including its fallback.
        return (getPrompt() != null ? getPrompt().toString() : displayHint());
    }

    /**
     * Called when an item of the selection dialog is clicked.
     *
     * @param which the position of the selected item
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        setSelectedItem(fromAdapterItem(getAdapter().getItem(which)));
        // Dismissing reaches onDismiss in HintSpinnerWithDialog, which clears the open flag and
        // refreshes the text.
        dialog.dismiss();
    }

    public OnItemSelectedListener<E> getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<E> onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener<E> {
        public void onItemSelected(E item, int parentId);
    }
}
