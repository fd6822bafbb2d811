/*
 * Dialog body with a content container that receives one caller view, whose layout params are
 * rewrapped as FrameLayout params.
 */
package eu.pelravex.vas.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.utils.ViewUtils;

public class ContentDialogView extends BaseDialogView {

  private ViewGroup contentContainer;

  public ContentDialogView(Context context) {
    super(context, AppResourceIds.LayoutIds.dialog_view_content);
    initLayout();
  }

  private void initLayout() {
    contentContainer = (ViewGroup) findViewById(AppResourceIds.IdRes.content_view);
  }

  private void wrapLayoutParams(View specialContentView) {
    // Margin params are copied along with their margins, and other non-null params keep only width
    // and height. A view without params is left unchanged.
    if (specialContentView.getLayoutParams() instanceof MarginLayoutParams) {
      MarginLayoutParams params = new FrameLayout.LayoutParams((MarginLayoutParams) specialContentView
          .getLayoutParams());
      specialContentView.setLayoutParams(params);
    } else if (specialContentView.getLayoutParams() != null) {
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(specialContentView.getLayoutParams());
      specialContentView.setLayoutParams(layoutParams);
    }
  }

  public void setContentView(View view, boolean padded) {
    contentContainer.setVisibility(View.VISIBLE);
    if (!padded) {
      // Padding is cleared only for an unpadded request; a padded one keeps the container's own
      // padding.
      contentContainer.setPadding(0, 0, 0, 0);
    }
    wrapLayoutParams(view);
    ViewUtils.addViewKeepingParams(view, contentContainer);
  }


}
