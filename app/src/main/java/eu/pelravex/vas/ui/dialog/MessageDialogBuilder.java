/*
 * Dialog builder that shows a text message. setMessage stores the message, and bindView passes it
 * to the MessageDialogView made by createView. The setTitle overrides only narrow the return type,
 * so calls can chain on this builder.
 */
package eu.pelravex.vas.ui.dialog;

import android.content.Context;

import eu.pelravex.android.style.StyleChildren;

/**
 * Builder of a dialog showing a message
 * 
 */
public class MessageDialogBuilder extends DialogBuilder {

	private CharSequence message;

	public MessageDialogBuilder(Context context, StyleChildren styles) {
		super(context, styles);
	}

	@Override
	public MessageDialogBuilder setTitle(int textResId) {
		super.setTitle(textResId);
		return this;
	}

	@Override
	public MessageDialogBuilder setTitle(String title) {
		super.setTitle(title);
		return this;
	}

	/**
	 * Sets message displayed in the dialog
	 * 
	 * @param message
	 *            message to display
	 */
	public MessageDialogBuilder setMessage(CharSequence message) {
		this.message = message;
		return this;
	}

	@Override
	protected void bindView(BaseDialogView view) {
		// A subclass that overrides createView must still return a MessageDialogView, or this cast
		// fails.
		applyMessage((MessageDialogView) view);
	}

	protected void applyMessage(MessageDialogView view) {
		view.setMessage(message);
	}

	@Override
	protected BaseDialogView createView() {
		return createMessageView();
	}

	protected MessageDialogView createMessageView() {
		return new MessageDialogView(getContext());
	}

}
