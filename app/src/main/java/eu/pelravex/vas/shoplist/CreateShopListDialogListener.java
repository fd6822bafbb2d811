/*
 * Handles the create-shop-list dialog for CreateShopListActivity. A positive click that carries
 * arguments stores the entered name and the chosen addition method on the activity. When the name
 * is non-empty, it requests creation with no entry ids and the activity as callback. The dialog is
 * always dismissed, and an unknown event finishes the activity.
 */
package eu.pelravex.vas.shoplist;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.shoplist.model.NamedEntryIdsParams;

import java.util.Collections;

class CreateShopListDialogListener extends DialogEventAdapter {

  final CreateShopListActivity activity;

  CreateShopListDialogListener(CreateShopListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClicked(ButtonClickEvent event, int which, DialogFragment dialog) {
    if (which == DialogInterface.BUTTON_POSITIVE && event.getArgs() != null) {
      activity.listName = event.getArgs().getString("InputTextDialog.NEW_NAME");
      activity.action = event.getArgs().getString("CreateShopListDialog$SelectedProductAdditionMethodKey");
      // Example: an empty name still stores both values and dismisses the dialog, but sends no
      // request.
      if (StringUtils.isNotEmpty(activity.listName)) {
        activity.operation.request(activity, new NamedEntryIdsParams(Collections.<Long> emptyList(), activity.listName));
      }
    }
    dialog.dismiss();
  }

  @Override
  public void onUnknownEvent(DialogEvent event, DialogFragment dialog) {
    activity.finish();
  }

}
