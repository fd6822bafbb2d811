/*
 * Dismisses the list dialog, then runs the operation at the tapped index of the builder's item
 * list as it stands when clicked.
 */
package eu.pelravex.vas.ui.dialog;

import android.content.DialogInterface;

import eu.pelravex.vas.actions.NamedOperation;

class ChoiceClickListener implements DialogInterface.OnClickListener {
  final ChoiceDialogBuilder builder;

  ChoiceClickListener(ChoiceDialogBuilder builder) {
    this.builder = builder;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();

    NamedOperation operation = builder.items.get(which);
    operation.run();
  }
}
