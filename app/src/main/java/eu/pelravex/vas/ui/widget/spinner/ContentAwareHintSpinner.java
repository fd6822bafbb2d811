/*
 * A simple hint spinner that behaves differently when its adapter is missing or empty: it can show
 * a separate hint and run an alternative action instead of opening the selection dialog. While
 * items are present, it behaves exactly like its parent.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.operations.Deliverable;

/**
 * @param <T> selection type
 */
public class ContentAwareHintSpinner<T> extends SimpleHintSpinner<T> {
    private Deliverable emptyAdapterAction;
    private String emptyAdapterHint;

    public ContentAwareHintSpinner(Context context) {
        super(context);
    }

    public ContentAwareHintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentAwareHintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean hasItems() {
        return getAdapter() != null && !getAdapter().isEmpty();
    }

    @Override
    public String displayHint() {
        // The empty-adapter hint is used only when there are no items and that hint is non-empty;
        // an empty adapter with no such hint still shows the normal hint.
        return hasItems() ? super.displayHint() : StringUtils.isNotEmpty(emptyAdapterHint) ? emptyAdapterHint : super.displayHint();
    }

    @Override
    public CharSequence getHint() {
        return displayHint();
    }

    @Override
    protected void showDialog() {
        if (hasItems()) {
            super.showDialog();
        } else {
            // With no items, a set action replaces the dialog entirely. Without an action, the
            // dialog still opens even though it has nothing to list.
            if (emptyAdapterAction != null) {
                emptyAdapterAction.run();
            } else {
                super.showDialog();
            }
        }
    }

    public void setEmptyAdapterAction(Deliverable emptyAdapterAction) {
        this.emptyAdapterAction = emptyAdapterAction;
    }

    public void setEmptyAdapterHint(int resId) {
        // The resource is resolved to a string once, at call time.
        setEmptyAdapterHint(getContext().getString(resId));
    }

    public void setEmptyAdapterHint(String emptyAdapterHint) {
        this.emptyAdapterHint = emptyAdapterHint;
    }
}
