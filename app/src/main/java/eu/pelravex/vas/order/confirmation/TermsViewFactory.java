/*
 * Builds a terms checkbox view and its flow presenter wired to each other. The presenter is
 * created with a null first argument, the dialog manager and the action queue. The view takes the
 * presenter at construction, and only then is the view set as the presenter's listener. The two
 * methods differ only in whether a label text is passed to the view.
 */
package eu.pelravex.vas.order.confirmation;

import android.view.View;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.terms.BooleanCallback;
import eu.pelravex.vas.terms.TermsCheckBoxView;
import eu.pelravex.vas.terms.TermsFlowPresenter;

public class TermsViewFactory {
  public static TermsCheckBoxView createTermsController(View root, DialogManager dialogManager, Queue<? super TypedActionResult> queue,
      BooleanCallback callback) {
    TermsFlowPresenter presenter = TermsFlowPresenter.create(null, dialogManager, queue);
    TermsCheckBoxView termsView = new TermsCheckBoxView(root, presenter, callback);
    presenter.setListener(termsView);
    return termsView;
  }

  /**
   * Same wiring as createTermsController, with the given text passed on as the checkbox label.
   */
  public static TermsCheckBoxView createTermsControllerWithText(View root, DialogManager dialogManager, Queue<? super TypedActionResult> queue,
      BooleanCallback callback, CharSequence labelText) {
    TermsFlowPresenter presenter = TermsFlowPresenter.create(null, dialogManager, queue);
    TermsCheckBoxView termsView = new TermsCheckBoxView(root, presenter, callback, labelText);
    presenter.setListener(termsView);
    return termsView;
  }

}
