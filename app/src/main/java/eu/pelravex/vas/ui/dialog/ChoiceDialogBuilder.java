/*
 * Builds a platform list dialog whose rows are the names of the given operations. Tapping a row
 * dismisses the dialog and runs that operation.
 */
package eu.pelravex.vas.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import eu.pelravex.vas.actions.NamedOperation;

import java.util.List;

public class ChoiceDialogBuilder {

  private Context context;
  private String title;
  List<NamedOperation> items;

  public ChoiceDialogBuilder(Context context, List<NamedOperation> items, String title) {
    this.context = context;
    this.items = items;
    this.title = title;
  }

  private CharSequence[] getItemLabels() {
    // Labels follow list order, so a row's index is the index the click listener looks up.
    CharSequence[] itemsView = new CharSequence[items.size()];
    for (int i = 0; i < items.size(); i++) {
      itemsView[i] = items.get(i).getName();
    }
    return itemsView;
  }

  private DialogInterface.OnClickListener createClickListener() {
    return new ChoiceClickListener(this);
  }

  public Dialog create() {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setTitle(title);
    builder.setItems(getItemLabels(), createClickListener());
    return builder.create();
  }

  /**
   * ChoiceClickListener reads this field at click time, while labels already built by create()
   * stay as they were.
   */
  public void setItems(List<NamedOperation> items) {
    this.items = items;
  }
}
