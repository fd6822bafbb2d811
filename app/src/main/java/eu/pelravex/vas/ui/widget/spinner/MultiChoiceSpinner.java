/*
 * A dialog spinner for choosing several items at once, with optional minimum and maximum counts.
 * Its selection is a List of V, which formatItem turns into comma-separated names through
 * toAdapterItem. While the dialog is open, item clicks toggle pending checks in a
 * MultiSelectAdapter, and OK is enabled only while the checked count lies within the limits.
 * Canceling the dialog clears the pending checks. The dialog title states whichever limits apply.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import eu.pelravex.android.style.Named;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.adapters.MultiSelectAdapter;
import eu.pelravex.vas.ui.dialog.BaseDialog;
import eu.pelravex.vas.ui.dialog.DialogBuilder;

import java.util.Collection;
import java.util.List;

/**
 * @param <E> internal choice type
 * @param <V> selected value type
 */
public abstract class MultiChoiceSpinner<E extends Named, V> extends AdapterHintSpinner
        implements DialogInterface.OnCancelListener {

    /**
     * Null means no upper limit; a null minSelectedCount likewise means no lower limit.
     */
    private Integer maxSelectedCount;
    private Button okButton;
    private Integer minSelectedCount;

    private boolean hasMinAndMax() {
        // The range title is used only when a positive minimum exists and the maximum is below the
        // number of selectable items. For example, a maximum of 5 with only 4 selectable items is
        // left out of the title.
        return hasMinRequirement() && exceedsMax();
    }

    private boolean exceedsMax() {
        return maxSelectedCount != null && maxSelectedCount < getSelectableCount();
    }

    private int getSelectableCount() {
        // Disabled rows do not count as selectable; for example, 6 items with 2 disabled give 4.
        // The adapter must be a MultiSelectAdapter.
        return getAdapter() == null ? 0 : getAdapter().getCount() - ((MultiSelectAdapter) getAdapter()).countDisabled();
    }

    private boolean hasMinRequirement() {
        return minSelectedCount != null && minSelectedCount > 0;
    }

    public MultiChoiceSpinner(Context context) {
        super(context);
    }

    final void cancelSelection() {
        ((MultiSelectAdapter) getAdapter()).clearPending();
    }

    private String getFormattedString(int id, Object... args) {
        return getResources().getString(id, args);
    }

    private String joinNames(Collection<E> selectedItem) {
        final StringBuilder result = new StringBuilder();

        if (!selectedItem.isEmpty()) {
            for (E item : selectedItem) {
                result.append(item.getName()).append(", ");
            }
            // Drops the trailing separator; for example, names A and B build "A, B, " and end as
            // "A, B".
            result.delete(result.length() - 2, result.length());
        }

        return result.toString();
    }

    private void setOkEnabled(boolean enabled) {
        // okButton is assigned only in createDialog, so this must run after the dialog has been
        // built, as it does from onDialogCreated and from item clicks.
        okButton.setEnabled(enabled);
    }

    private DialogInterface.OnClickListener confirmListener() {
        return new ConfirmSelectionClickListener(this);
    }

    private DialogInterface.OnClickListener applyListener() {
        return new ApplySelectionClickListener(this);
    }

    private void updateOkButton() {
        setOkEnabled(canConfirm());
    }

    private boolean canConfirm() {
        // For example, with min 1 and max 3, zero checked items disable OK, 1 to 3 enable it, and
        // 4 disable it again.
        return !belowMin() && !aboveMax();
    }

    private boolean belowMin() {
        return minSelectedCount != null && getSelectedCount() < minSelectedCount;
    }

    private boolean aboveMax() {
        return maxSelectedCount != null && getSelectedCount() > maxSelectedCount;
    }

    private int getSelectedCount() {
        // While the dialog is open, the adapter's pending checked count is used. Otherwise the
        // committed list's size is used, or 0 when nothing is selected.
        return getAdapter() != null && isDialogShowing() ? ((MultiSelectAdapter) getAdapter()).countChecked() : getSelectedItem() != null
                ? ((List) getSelectedItem()).size() : 0;
    }

    private String maxHint() {
        return getFormattedString(AppResourceIds.StringIds.choose_no_more_than, maxSelectedCount);
    }

    private String chooseHint() {
        return getFormattedString(AppResourceIds.StringIds.choose);
    }

    private String minHint() {
        return getFormattedString(AppResourceIds.StringIds.choose_at_least, minSelectedCount);
    }

    private String rangeHint() {
        return getFormattedString(AppResourceIds.StringIds.choose_between, minSelectedCount, maxSelectedCount);
    }

    @Override
    protected DialogBuilder createDialog(StyleChildren styleNode) {
        DialogBuilder builder = super.createDialog(styleNode);
        // The OK button is kept so its enabled state can be updated. OK and the negative button
        // get separate listener objects, and a canceled dialog reaches onCancel through the cancel
        // listener.
        okButton = builder.addPositiveButton(AppResourceIds.StringIds.ok, applyListener());
        builder.setNegativeButton(AppResourceIds.StringIds.cancel, confirmListener()).setCancelListener(this);

        return builder;
    }

    @Override
    protected void onDialogCreated(BaseDialog dialog) {
        updateOkButton();
    }

    @Override
    protected CharSequence formatItem(Object selectedItem) {
        return formatSelection((List<V>) selectedItem);
    }

    protected CharSequence formatSelection(List<V> selectedItem) {
        // The unchecked cast relies on toAdapterItem returning a Collection of E when given a List
        // of V.
        return joinNames((Collection<E>) toAdapterItem(selectedItem));
    }

    @Override
    protected boolean isEmpty() {
        // Empty means zero items, so an empty list shows the hint just as null does.
        return getSelectedCount() == 0;
    }

    @Override
    protected String getDialogTitle() {
        // For example, min 1 and max 2 with 5 selectable items give the range title; min 1 alone
        // gives the at-least title; max 2 alone gives the no-more-than title; otherwise the plain
        // choose text is used.
        return hasMinAndMax() ? rangeHint() : hasMinRequirement() ? minHint() : (exceedsMax() ? maxHint() : chooseHint());
    }

    /**
     * Called when the selection dialog is canceled.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        cancelSelection();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((MultiSelectAdapter) getAdapter()).toggle(which);
        // Each toggle changes the checked count, so the OK state is recomputed against the limits.
        updateOkButton();
    }

    public void setMaxSelectedCount(Integer maxSelectedCount) {
        // The title is built when the dialog is created, so a change here shows only in the next
        // dialog.
        this.maxSelectedCount = maxSelectedCount;
    }

    public void setMinSelectedCount(Integer minSelectedCount) {
        this.minSelectedCount = minSelectedCount;
    }
}
