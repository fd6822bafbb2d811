/*
 * A dialog hint spinner whose choices come from a SelectionHolder adapter of items E, while its
 * own selection is of type T; two abstract converters map between the two types. The spinner and
 * the adapter each keep a selection. setSelectedItem writes both, and syncWithAdapter reconciles
 * them after setAdapter and after a state restore. The selection dialog lists the adapter's items
 * and uses this class as its item click listener. An observer is registered on whichever adapter
 * is current.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.form.input.PromptableInput;
import eu.pelravex.vas.adapters.SelectionHolder;
import eu.pelravex.vas.ui.dialog.AdapterDialogBuilder;
import eu.pelravex.vas.ui.dialog.DialogBuilder;

/**
 * @param <T> selection type
 */
public abstract class AdapterHintSpinner<T, E, A extends SelectionHolder<E>> extends HintSpinnerWithDialog<T>
        implements DialogInterface.OnClickListener, PromptableInput<T> {
    private CharSequence prompt;
    /**
     * Null until setAdapter is called. selectInAdapter and applyAdapterSelection dereference it,
     * so their callers check for null first.
     */
    A adapter;
    private DataSetObserver dataSetObserver;

    public AdapterHintSpinner(Context context) {
        super(context);
        dataSetObserver = new AdapterSelectionObserver(this);
    }

    public AdapterHintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        dataSetObserver = new AdapterSelectionObserver(this);
    }

    public AdapterHintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dataSetObserver = new AdapterSelectionObserver(this);
    }

    private void selectInAdapter(T item) {
        adapter.setSelectedItem(toAdapterItem(item));
    }

    private void applyAdapterSelection() {
        applySelection(fromAdapterItem(adapter.getSelectedItem()));
    }

    /**
     * Acts only when both a selection and an adapter exist. An adapter without a selection then
     * takes the spinner's selection, while an adapter that already has one replaces the spinner's.
     */
    private void syncWithAdapter() {
        if (getSelectedItem() != null && adapter != null) {
            if (adapter.getSelectedItem() == null) {
                selectInAdapter(getSelectedItem());
            } else {
                applyAdapterSelection();
            }

        }
    }

    @Override
    protected DialogBuilder createDialog(StyleChildren styleNode) {
        return new AdapterDialogBuilder(getContext(), styleNode).setAdapter(adapter, this).setTitle(getDialogTitle());
    }

    protected abstract E toAdapterItem(T item);

    protected void applySelection(T item) {
        // Goes through the input layer, so the text is updated and the value listener is notified
        // before onSelectionApplied runs.
        super.setSelectedItem(item);
        onSelectionApplied(item);
    }

    protected void onSelectionApplied(T item) {
        // do nothing, subclasses may override
    }

    protected abstract T fromAdapterItem(E item);

    public A getAdapter() {
        return adapter;
    }

    public CharSequence getPrompt() {
        return prompt;
    }

    protected abstract String getDialogTitle();

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Runs after the super call has restored the selection, so the restored item is either
        // pushed into the current adapter or replaced by the adapter's own selection.
        syncWithAdapter();
    }

    public void setAdapter(A adapter) {
        if (this.adapter != null) {
            // Detaches the observer from the previous adapter, so that adapter's changes stop
            // reaching this spinner.
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        // The adapter must be non-null. Its selection mode is switched on before the sync.
        adapter.setSelectionEnabled(true);
        adapter.registerDataSetObserver(dataSetObserver);
        this.adapter = adapter;
        syncWithAdapter();
        // The text is refreshed even when the sync did nothing, because subclasses such as
        // ContentAwareHintSpinner derive the hint from the adapter.
        updateText();
    }

    @Override
    public void setPrompt(CharSequence prompt) {
        this.prompt = prompt;
    }

    @Override
    public void setSelectedItem(T selectedItem) {
        // Writes the spinner first, then the adapter when one is set; the adapter receives the
        // converted item even when the selection is null.
        applySelection(selectedItem);
        if (adapter != null) {
            selectInAdapter(selectedItem);
        }
    }
}
