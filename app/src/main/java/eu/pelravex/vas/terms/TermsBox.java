/*
 * Shows terms in a dialog as a queued action and reports the result to a parent callback. The
 * factory builds a new TermsBox for each operation, all sharing the factory's DialogManager.
 * enqueue stores the params on the nested controller before asking it to show the terms, because
 * the controller's dialog builders read those params for buttons and tag. Button clicks on the
 * dialog go back to this action's onDialogEvent. Results that the presenter enqueues reach this
 * action's onSuccess through TermsBoxCallback.
 */
package eu.pelravex.vas.terms;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.messagebox.DialogBoxAction;
import eu.pelravex.vas.model.objects.MessageBoxButtons;
import eu.pelravex.vas.terms.model.Terms;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

public class TermsBox extends DialogBoxAction<TermsBoxParam> {

	public static class TermsBoxFactory implements ActionOperationFactory<TermsBoxParam, TypedActionResult, Void> {

		private DialogManager dialogManager;

		public TermsBoxFactory(DialogManager dialogManager) {
			this.dialogManager = dialogManager;
		}

		@Override
		public CancellableOperation<? super TermsBoxParam> createOperation(Callback<? super TypedActionResult, ? super Void> parentCallback, int localAutid) {
			return new TermsBox(parentCallback, dialogManager);
		}
	}

	private TermsBoxController presenter;

	public TermsBox(Callback<? super TypedActionResult, ? super Void> parentCallback, DialogManager dialogManager) {
		super(parentCallback);
		// Results go through TermsBoxCallback into onSuccess of this action, and button clicks go
		// to this action directly.
		presenter = new TermsBoxController(dialogManager, new TermsBoxCallback(this), this);
	}

	@Override
	public void enqueue(TermsBoxParam params) {
		// This must come before onTermsClicked: createDialog reads params without a null check, so
		// an unset value would fail there.
		presenter.params = params;
		presenter.onTermsClicked(params.getTerms());
	}

	@Override
	public boolean isCancelled() {
		return presenter.isDialogShowing();
	}

	private static class TermsBoxController extends BaseTermsDialogPresenter {

		private TermsBoxParam params;

		private TermsBox owner;

		public TermsBoxController(DialogManager dialogManager, Queue<? super TypedActionResult> enqueue, TermsBox owner) {
			super(dialogManager, enqueue);
			this.owner = owner;
		}

		@Override
		protected BaseDialogFragment createDialog(Terms terms) {
			// Only the first entry is shown, so the terms must hold at least one entry; an empty
			// list makes get(0) throw.
			return SingleTermsAcceptFragment.newInstance(terms.getEntries().get(0), params.getButtons());
		}

		@Override
		protected BaseTermsListDialogFragment createTermsListDialog(Terms terms) {
			// Without params, both tag and buttons stay null and are passed to the fragment as
			// null.
			String tag = null;
			MessageBoxButtons buttons = null;
			if (params != null) {
				tag = params.getTag();
				buttons = params.getButtons();
			}
			return DynamicButtonsTermsListDialogFragment.newInstance(terms, buttons, tag);
		}

		@Override
		public void onButtonClicked(ButtonClickEvent event, int extra, DialogFragment source) {
			// The extra argument is dropped; only the event and its source fragment reach the
			// owner.
			owner.onDialogEvent(event, source);
		}

	}

}
