/*
 * A TextView that acts as a spinner: it holds one selected item of type T and shows either that
 * item, formatted by the subclass, or a hint when nothing is selected. A click runs showSelector,
 * which each subclass implements to let the user choose. setSelectedItem, setHint and state
 * restore all call updateText, so the shown text follows the selection. The selection is saved
 * with the view state and restored from it. A text refresh is posted at construction, so it runs
 * after subclass constructors have finished.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.parcel.QueuedSavedState;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.ui.fonts.FontSpans;

/**
 * @param <T> selection type
 */
public abstract class AbsHintSpinner<T> extends TextView implements StyleInitializer {
    /**
     * Null means nothing is selected; isEmpty then reports empty and the hint is shown as the
     * text.
     */
    private T selectedItem;

    public AbsHintSpinner(Context context) {
        this(context, null);
    }

    public AbsHintSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.spinnerStyle);
    }

    public AbsHintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs inside this constructor, before any subclass constructor body or field
        // initializer, so overrides of init must not depend on subclass fields.
        init();
    }

    @Override
    public void initialize(StyleNode styles) {
        styles.getStyleable(BackgroundStyle.class).apply(this);
        // Only the text colour comes from the SelectedText child node; the background is taken
        // from the root node.
        styles.child("SelectedText").getStyleable(TextColorStyle.class).apply(this);
    }

    protected abstract CharSequence formatItem(T item);

    protected void init() {
        FontSpans.applyLabelTextSize(this);
        setOnClickListener(new SpinnerClickListener(this));
        post(new PostRefreshTask(this));
    }

    protected abstract void showSelector();

    /**
     * A hint set on the view wins; when none is set, the shared choose string resource is used
     * instead.
     */
    public String displayHint() {
        final CharSequence hint = super.getHint();
        return hint == null ? defaultHint() : hint.toString();
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    protected String defaultHint() {
        return getResources().getString(AppResourceIds.StringIds.choose);
    }

    @Override
    public CharSequence getHint() {
        return displayHint();
    }

    protected void updateText() {
        if (isEmpty()) {
            refreshText();
        } else {
            setText(formatItem(selectedItem));
        }
    }

    private void refreshText() {
        setText(displayHint());
    }

    protected boolean isEmpty() {
        return selectedItem == null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof QueuedSavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            final QueuedSavedState savedState = (QueuedSavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            // The popped value is the one pushed in onSaveInstanceState; a null selection restores
            // as null, and the hint is shown again.
            selectedItem = (T) savedState.pop();
            updateText();
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final QueuedSavedState savedState = new QueuedSavedState(super.onSaveInstanceState());
        savedState.push(selectedItem);
        return savedState;
    }

    public void setHint(String hint) {
        // The cast selects TextView.setHint(CharSequence); without it, this call would resolve to
        // this same method and recurse.
        setHint((CharSequence) hint);
        updateText();
    }

    public void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
        updateText();
    }
}
