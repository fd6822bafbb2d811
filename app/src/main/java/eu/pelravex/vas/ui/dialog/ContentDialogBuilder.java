/*
 * Dialog builder whose body is a ContentDialogView. setContentView stores a caller's view and
 * whether it is padded (the default is padded). When the dialog is created, that view is placed
 * into the body's content container.
 */
package eu.pelravex.vas.ui.dialog;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleChildren;

abstract class ContentDialogBuilder extends DialogBuilder {

  private View contentView;
  private boolean padded;

  public ContentDialogBuilder(Context context, StyleChildren styles) {
    super(context, styles);
  }

  protected ContentDialogBuilder setContentView(View contentView) {
    return setContentView(contentView, true);
  }

  protected ContentDialogBuilder setContentView(View contentView, boolean padded) {
    this.contentView = contentView;
    this.padded = padded;
    return this;
  }

  @Override
  protected void bindView(BaseDialogView view) {
    // The cast holds as long as createView returns the view made by createContentView.
    bindContentView((ContentDialogView) view);
  }

  protected void bindContentView(ContentDialogView view) {
    view.setContentView(this.contentView, this.padded);
  }

  @Override
  protected BaseDialogView createView() {
    return createContentView();
  }

  protected ContentDialogView createContentView() {
    return new ContentDialogView(getContext());
  }


}
