/*
 * Editor action listener that submits the owning form when the keyboard's Done action fires.
 */
package eu.pelravex.vas.access.form.items;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * nasłuchiwanie na eventy wprowadzania hasła; akcja Done zatwierdza formularz
 */
class PasswordEditorActionListener implements android.widget.TextView.OnEditorActionListener {
	final PasswordFormItem item;

	PasswordEditorActionListener(PasswordFormItem item) {
		this.item = item;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		if(actionId == EditorInfo.IME_ACTION_DONE) {
			item.getOwner().validateAndSubmit();
		}
		// Returns true for every action, Done or not, so each one counts as handled.
		return true;
	}
}
