/*
 * Shows a list of order choices as a styled spinner when there are two or more, or as a two-line
 * text view when there is one, and reports the choice to the listener given at construction. bind
 * stores the items and picks the mode. The spinner path fills an adapter from the subclass's
 * createAdapter and preselects the item whose value equals the stored label string. Subclasses can
 * hide the single-item view or change its second text.
 */
package eu.pelravex.vas.order;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.adapters.SingleSelectAdapter;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;

import java.util.List;

public abstract class LabeledOrderBinder<M extends OrderChoice> {

  private Context context;
  private SimpleLabeledInputSpinner spinner;
  private LabeledMethodView methodView;
  private List<M> items;
  private AdapterView.OnItemSelectedListener itemListener;
  private String label;
  private int selectedIndex;

  public LabeledOrderBinder(SimpleLabeledInputSpinner spinner, LabeledMethodView methodView, String label,
      AdapterView.OnItemSelectedListener itemListener) {
    this.spinner = spinner;
    this.methodView = methodView;
    this.label = label;
    this.itemListener = itemListener;
    this.context = methodView.getContext();
  }

  private void bindSpinner(StyleChildren ss, StyleChildren dss) {
    fillSpinnerAdapter(ss, dss);
    selectItem(label);
    spinner.setVisibility(View.VISIBLE);
    spinner.initialize(ss.child("LabeledSpinner"));
    spinner.getSimpleSpinner().setDialogStyleNode(dss);
  }

  private void bindText(M m, StyleChildren ss) {
    methodView.setFirstText(m.getName());
    bindSecondText(m);
    methodView.initialize(ss.child("LabeledText"));
    methodView.setVisibility(isItemVisible(m) ? View.VISIBLE : View.GONE);
    // With one item no spinner selection happens, so the listener is called directly with position
    // 0, id 0 and the method view as the selected view.
    itemListener.onItemSelected(spinner.getSimpleSpinner(), methodView, 0, 0);
  }

  private void fillSpinnerAdapter(StyleChildren ss, StyleChildren dss) {
    SingleSelectAdapter<M> adapter = createAdapter(context, ss);
    adapter.onStyleReady(dss);
    adapter.addAll(items);
    spinner.setAdapter(adapter);
  }

  protected abstract SingleSelectAdapter<M> createAdapter(Context context, StyleChildren ss);

  protected LabeledMethodView getMethodView() {
    return methodView;
  }

  /**
   * Requires bind to have stored the items. Matches by getValue, not getLabel. With duplicate
   * values the last match wins; with no match selectedIndex keeps its previous value, 0 at first.
   * The selection is set while the listener is detached, and the listener is attached again after
   * it.
   */
  public void selectItem(String name) {
    spinner.setOnItemSelectedListener(null);
    int count = 0;
    for (OrderChoice t : items) {
      if (t.getValue().equals(name)) {
        selectedIndex = count;
      }
      ++count;
    }
    spinner.setSelection(selectedIndex);
    spinner.setOnItemSelectedListener(itemListener);
  }

  protected boolean isItemVisible(M item) {
    return true;
  }

  protected void bindSecondText(M item) {
    methodView.setSecondText(item.getLabel());
  }

  public void bind(List<M> items, StyleChildren ss, StyleChildren dss) {
    this.items = items;
    // With exactly one item only the text view is bound; an empty list touches neither view.
    if (items.size() > 1) {
      bindSpinner(ss, dss);
    } else if (!items.isEmpty()) {
      bindText(items.get(0), ss);
    }
  }

}
