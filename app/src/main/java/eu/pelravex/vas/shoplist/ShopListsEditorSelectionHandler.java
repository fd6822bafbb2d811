/*
 * Shop-list selection mode that keeps its base class's delete behaviour and adds a rename action.
 * Rename is enabled only while exactly one list is selected. Clicking it opens a text dialog
 * filled in with that list's name, with the list stored in the dialog's arguments.
 * RenameDialogCallback is registered under the same tag in the constructor. It receives the new
 * name, reports it through renameListener, and then calls onDelete to clear the selection and end
 * the mode.
 */
package eu.pelravex.vas.shoplist;

import android.content.Context;
import android.os.Bundle;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.EqualityChecker;
import eu.pelravex.vas.fragments.content.ContentFragment;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.list.items.ItemDataExtractor;
import eu.pelravex.vas.list.items.selection.ItemSource;
import eu.pelravex.vas.list.items.selection.RemoveSelectionModeHandler;
import eu.pelravex.vas.shoplist.model.EmbAppShopList;
import eu.pelravex.vas.shoplist.model.ShopListsItem;
import eu.pelravex.vas.ui.dialog.InputTextDialog;

/**
 * Tryb w którym da się edytować nazwy list zakupów
 */
public class ShopListsEditorSelectionHandler extends RemoveSelectionModeHandler<ShopListsItem> implements
    MenuItem.OnMenuItemClickListener {

  private MenuItem renameMenuItem;
  private final DialogManager dialogManager;
  /**
   * Package-private so RenameDialogCallback can reach it. When it is null, entered names are
   * ignored.
   */
  ShopListRenameListener renameListener;
  private final Context context;
  /**
   * Field initializers run after the super constructor and before the constructor body, so this is
   * set when the constructor registers it.
   */
  private InputTextDialog.InputCallback renameDialogListener = new RenameDialogCallback(this);
  ContentFragment fragment;

  public ShopListsEditorSelectionHandler(ContentFragment fragment, DialogManager dialogManager,
      Context context, ShopListRenameListener shopListRenameListener, DeleteCallback<ShopListsItem> deleteCallback,
      ItemSource<? extends ShopListsItem> selectionService, EqualityChecker<? super ShopListsItem> equalityChecker) {
    super(deleteCallback, dialogManager, selectionService, ItemDataExtractor.getInstance(), equalityChecker);
    this.fragment = fragment;
    this.dialogManager = dialogManager;
    this.context = context;
    this.renameListener = shopListRenameListener;
    dialogManager.attachListener("ShopListsEditorSelectionHandler.RenameDialog",
        renameDialogListener);
  }

  final void onDelete() {
    getSelectedItems().clear();
    finishActionMode();
  }

  private void showDeleteDialog() {
    // Example: one selected list enables rename, while zero or two disable it.
    renameMenuItem.setEnabled(isSingleSelection());
  }

  private boolean isSingleSelection() {
    return (getSelectedItems().size() == 1);
  }

  @Override
  public void onCreateActionMode(ActionMode mode, Menu menu) {
    super.onCreateActionMode(mode, menu);

    // renameMenuItem is null until this line runs, which is why accept checks it.
    renameMenuItem = menu.add(AppResourceIds.StringIds.rename);
    renameMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    renameMenuItem.setOnMenuItemClickListener(this);
    // Rename starts enabled. onItemChanged and accept then narrow it to a single selection.
    renameMenuItem.setEnabled(true);

  }

  @Override
  public void onItemChanged(BaseListItem item, ActionMode mode) {
    super.onItemChanged(item, mode);
    showDeleteDialog();
  }

  @Override
  public void accept(ShopListsItem shopListsItem) {
    super.accept(shopListsItem);
    // accept can run before onCreateActionMode has created the menu item.
    if (renameMenuItem != null) {
      showDeleteDialog();
    }
  }

  /**
   * Zwraca true, jeśli dane elementu są listą zakupów
   */
  @Override
  public boolean isSelected(BaseListItem item) {
    // Any row whose data is an EmbAppShopList qualifies. Null data or any other type does not.
    return item.getData() != null && item.getData() instanceof EmbAppShopList;
  }

  /**
   * Obsługa akcji menu zmiany nazwy listy zakupów
   */
  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    if (getSelectedItems() != null && !getSelectedItems().isEmpty()) {
      // Takes the first item the selection collection yields. Rename is enabled only for a single
      // selection, so normally there is only one.
      ShopListsItem listsItem = getSelectedItems().iterator().next();

      InputTextDialog dialog = InputTextDialog.newInstanceFromResources(context, AppResourceIds.StringIds.rename,
          AppResourceIds.StringIds.shop_list_rename_label, AppResourceIds.StringIds.ok, listsItem.getName());
      Bundle arguments = dialog.getArguments();
      arguments.putParcelable("ShopListsEditorSelectionHandler.RENAMED_SHOP_LIST", listsItem);
      dialogManager.showDialogAsync("ShopListsEditorSelectionHandler.RenameDialog", dialog,
          renameDialogListener);
    }
    // The click is consumed even when nothing is selected.
    return true;
  }

  public static interface ShopListRenameListener {
    /**
     * Wołane gdy nazwa listy została zmieniona
     * 
     * @param modifiedList zmieniona lista
     */
    void onRenamed(EmbAppShopList modifiedList);
  }

}
