/*
 * Builds and fills the placeholder row shown in place of a deleted item. createView inflates the
 * substitute layout and styles it: the background from this node, the text color from the
 * DeletedText child and the revert button from the RevertButton child. accept binds a given view
 * to one item: it wires the revert button to report that item and writes the deleted label.
 */
package eu.pelravex.vas.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.style.CompoundDrawableStyle;
import eu.pelravex.vas.ui.TextFormatter;

public class DeletedItemView<T extends Object> implements SubstituteItem<T> {

  private StyleNode styles;
  private TextFormatter<? super T> formatter;
  ItemClickListener<T> clickListener;

  public DeletedItemView(ItemClickListener<T> clickListener, TextFormatter<? super T> formatter, StyleNode styles) {
    this.clickListener = clickListener;
    this.formatter = formatter;
    this.styles = styles;
  }

  private View findRevertButton(View view) {
    return view.findViewById(AppResourceIds.IdRes.revert_button);
  }

  private View findDeletedText(View view) {
    return view.findViewById(AppResourceIds.IdRes.deleted_item_text);
  }

  @Override
  public View createView(Context context) {
    View view = View.inflate(context, AppResourceIds.LayoutIds.list_item_substitute, null);
    styles.getStyleable(BackgroundStyle.class).apply(view);
    styles.child("DeletedText").getStyleable(TextColorStyle.class).apply(findDeletedText(view));
    styles.child("RevertButton").getStyleable(CompoundDrawableStyle.class).apply(findRevertButton(view));
    return view;
  }

  @Override
  public void accept(View view, T data) {
    // A new listener is made on every bind, so a reused view's button reports the item the view
    // now shows rather than an earlier one.
    RevertClickListener listener = new RevertClickListener(this, data);
    findRevertButton(view).setOnClickListener(listener);
    TextView deletedText = ((TextView) findDeletedText(view));
    String name = view.getContext().getString(AppResourceIds.StringIds.was_deleted);
    // The text is the localized deleted phrase, then a space, then the formatter's text for the
    // item.
    deletedText.setText(name + " " + formatter.format(data));
  }
}
