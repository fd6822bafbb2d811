package eu.pelravex.vas.order.payment;

import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.order.LabeledOrderBinder;
import eu.pelravex.vas.order.OrderChoice;

import java.util.List;

/**
 * Abstract class for selection handling in spinners
 * @param <O> spinner content object
 */
public abstract class SpinnerSelectionHandler<O extends OrderChoice> implements AdapterView.OnItemSelectedListener {

    /**
     * Stays 0 until the first selection; onNothingSelected leaves the last position unchanged.
     */
    private int position = 0;
    private LabeledOrderBinder<O> binder;

    /**
     * @return cached position of selected item
     */
    public int getPosition() {
        return position;
    }

    /**
     * Handle selection
     * @param position of selected item
     */
    protected abstract void onSelected(final int position);

    /**
     * @param binder labeled binder
     */
    protected final void setBinder(final LabeledOrderBinder<O> binder) {
        // Must be set, usually by the subclass constructor, before selectItem or bind, since both
        // call the binder directly.
        this.binder = binder;
    }

    public void selectItem(final String text) {
        binder.selectItem(text);
    }

    public void bind(final List<O> items, final StyleChildren boundStyle, final StyleChildren dropdownStyle) {
        binder.bind(items, boundStyle, dropdownStyle);
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View v, final int position, final long id) {
        // Cached before onSelected so the handler and getPosition agree.
        this.position = position;
        onSelected(this.position);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {
    }
}
