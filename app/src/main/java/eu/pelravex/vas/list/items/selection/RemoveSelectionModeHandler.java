/*
 * Adds a delete action to a selection action mode. The menu item is enabled only while the
 * selection is non-empty. Clicking it shows a yes/no dialog whose arguments carry a copy of the
 * selected items as parcelables. DeleteDialogCallback handles the confirmation by passing that
 * copy to the DeleteCallback and clearing the selection. accept forwards a single item to a
 * FilteredCollection built over the selection with the EqualityChecker, then refreshes the delete
 * item.
 */
package eu.pelravex.vas.list.items.selection;

import android.os.Bundle;
import android.os.Parcelable;

import com.actionbarsherlock.view.ActionMode;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.Converter;
import eu.pelravex.android.IdentityConverter;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.adapters.FilteredCollection;
import eu.pelravex.vas.base.EqualityChecker;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.product.list.selection.AbstractSelectionMode;
import eu.pelravex.vas.ui.dialog.buttons.YesNoDialogBuilder;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RemoveSelectionModeHandler<S extends Parcelable> extends AbstractSelectionMode<S> implements ItemConsumer<S> {

  /**
   * Package-visible so DeleteDialogCallback can call onDeleted.
   */
  DeleteCallback<S> handler;

  private DialogManager dialog;

  private MenuItem deleteItem;

  private EqualityChecker<? super S> callback;

  private final DialogEventAdapter dialogListener = new DeleteDialogCallback(this);
  private MenuItem.OnMenuItemClickListener deleteClickListener = new DeleteMenuItemClickListener(this);

  public RemoveSelectionModeHandler(DeleteCallback<S> handler, DialogManager dialog, ItemSource<? extends S> selectionSet, Converter<? super BaseListItem, ? extends S> converter,
                                    EqualityChecker<? super S> callback) {
    super(selectionSet, converter);
    this.handler = handler;
    this.dialog = dialog;
    this.callback = callback;
    // Registered under the same tag that showDialogAsync uses, so button events for that dialog
    // reach dialogListener.
    dialog.attachListener("RemoveListElementSelectionModeHandler.DeleteDialog", dialogListener);
  }

  void onDelete() {
    showDeleteDialog();
  }

  private void showDeleteDialog() {
    BaseDialogFragment dialog = YesNoDialogBuilder.create().buildWithTitleAndMessage(R.string.delete, R.string.list_delete_question);
    Bundle bundle = new Bundle(1);
    // Copies the selection into a new list, so the dialog holds the items as they were when delete
    // was pressed.
    bundle.putParcelableArrayList("RemoveListElementSelectionModeHandler", new ArrayList<Parcelable>(getSelectedItems()));
    dialog.setArguments(bundle);
    this.dialog.showDialogAsync("RemoveListElementSelectionModeHandler.DeleteDialog", dialog, dialogListener);
  }

  protected void updateDeleteItem() {
    // Must run only after onCreateActionMode has created deleteItem.
    deleteItem.setEnabled(hasItems());
  }

  @Override
  public void accept(S item) {
    Collection<? extends S> items = getSelectedItems();
    // An empty selection skips both the filtering and the menu update.
    if (!CollectionUtils.isEmpty(items)) {
      new FilteredCollection<S, S>(items, IdentityConverter.getInstance(), callback).accept(item);
      updateDeleteItem();
    }
  }

  @Override
  public void onCreateActionMode(ActionMode mode, Menu menu) {
    // The superclass runs first, so its entries are in the menu before the delete item is added.
    super.onCreateActionMode(mode, menu);
    deleteItem = menu.add(R.string.delete);
    deleteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    deleteItem.setOnMenuItemClickListener(deleteClickListener);
    updateDeleteItem();
  }

  @Override
  public void onItemChanged(BaseListItem item, ActionMode actionMode) {
    updateDeleteItem();
  }

  protected boolean hasItems() {
    return getSelectedItems().size() > 0;
  }

  public interface DeleteCallback<T> {
    /**
     * Called when removal was confirmed.
     *
     * @param removed list containing only removed elements
     */
    void onDeleted(List<T> removed);
  }
}
