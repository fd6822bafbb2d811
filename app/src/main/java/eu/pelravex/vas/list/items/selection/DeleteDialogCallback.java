/*
 * Handles the delete confirmation dialog for a RemoveSelectionModeHandler. When the positive
 * button is pressed, it reads the selected items saved in the dialog arguments and passes them to
 * the owner's DeleteCallback. It then empties the live selection and closes the action mode.
 */
package eu.pelravex.vas.list.items.selection;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

import java.util.ArrayList;

class DeleteDialogCallback extends DialogEventAdapter {

  final RemoveSelectionModeHandler owner;

  DeleteDialogCallback(RemoveSelectionModeHandler owner) {
    this.owner = owner;
  }

  @Override
  public void onButtonClicked(ButtonClickEvent event, int buttonId, DialogFragment fragment) {
    if (buttonId == DialogInterface.BUTTON_POSITIVE) {
      // The key must match the one showDeleteDialog uses to build the bundle. The list is the copy
      // taken when delete was pressed, not the live selection.
      ArrayList parcelableArrayList = fragment.getArguments().getParcelableArrayList("RemoveListElementSelectionModeHandler");
      owner.handler.onDeleted(parcelableArrayList);
      owner.getSelectedItems().clear();
      owner.finishActionMode();
    }
  }
}
