/*
 * Handles text entered in the rename dialog. When a rename listener is set, it puts the new name
 * on the list stored in the dialog's arguments and reports that list to the listener. It then
 * clears the selection and closes the action mode through onDelete.
 */
package eu.pelravex.vas.shoplist;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.ui.dialog.InputTextDialog;

class RenameDialogCallback extends InputTextDialog.InputCallback {

  final ShopListsEditorSelectionHandler handler;

  RenameDialogCallback(ShopListsEditorSelectionHandler handler) {
    this.handler = handler;
  }

  @Override
  public void onTextEntered(String renamedListName, DialogFragment dialog) {
    // Progress is shown even when no rename listener is set.
    handler.fragment.setProgressShown(true);
    if (handler.renameListener != null) {
      Bundle arguments = dialog.getArguments();
      // Reads back the item that onMenuItemClick stored under this key. The assignment casts it to
      // EmbAppShopList.
      EmbAppShopList renamedList = arguments.getParcelable("ShopListsEditorSelectionHandler.RENAMED_SHOP_LIST");
      // ustawiamy nową nazwę listy.
      renamedList.setName(renamedListName);
      // wołamy operację renamena
      handler.renameListener.onRenamed(renamedList);
      handler.onDelete();
    }
  }

}
