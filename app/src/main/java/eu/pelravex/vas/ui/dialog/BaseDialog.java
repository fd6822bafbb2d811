/*
 * Dialog without the platform title bar; its whole content is set from one BaseDialogView body.
 */
package eu.pelravex.vas.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class BaseDialog extends Dialog {

  public BaseDialog(Context context) {
    super(context);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    requestWindowFeature(android.R.id.content);
  }

  public void setBodyView(BaseDialogView view) {
    setContentView(view);
  }
}
