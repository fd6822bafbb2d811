/*
 * Dismisses the built dialog when the host's lifecycle reports destroy.
 */
package eu.pelravex.vas.ui.dialog;

import eu.pelravex.android.lifecycle.LifecycleAdapter;

class DialogLifecycleListener extends LifecycleAdapter {
  final DialogBuilder builder;
  final BaseDialog dialog;

  DialogLifecycleListener(DialogBuilder builder, BaseDialog dialog) {
    this.builder = builder;
    this.dialog = dialog;
  }

  @Override
  public void onDestroy() {
    dialog.dismiss();
  }
}
