/*
 * Dialog body that shows a scrollable message under the title. After the base styling, the message
 * takes its text color from the Message style child.
 */
package eu.pelravex.vas.ui.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds;

public class MessageDialogView extends BaseDialogView {

  private TextView messageView;

  public MessageDialogView(Context context) {
    super(context, AppResourceIds.LayoutIds.dialog_view_message);
    initLayout();
  }

  private void initLayout() {
    messageView = (TextView) findViewById(AppResourceIds.IdRes.dialog_message);
    // The scrolling movement method lets a long message scroll inside its text view.
    messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
  }

  @Override
  public void initialize(StyleNode styles) {
    super.initialize(styles);
    styles.child("Message").getStyleable(TextColorStyle.class).apply(messageView);
  }

  public void setMessage(CharSequence message) {
    // An empty or null message leaves the message view's text and visibility as they were.
    if (StringUtils.isNotEmpty(message)) {
      messageView.setText(message);
      messageView.setVisibility(View.VISIBLE);
    }
  }
}
