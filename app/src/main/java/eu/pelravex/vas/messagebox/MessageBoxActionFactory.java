/*
 * Builds message box actions for the action framework. Every operation it creates shares the one
 * DialogManager given at construction and differs only by callback and dialog id.
 */
package eu.pelravex.vas.messagebox;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.TypedActionResult;

/**
 * Factory producing message box actions.
 */
public class MessageBoxActionFactory implements ActionOperationFactory<MessageBoxParam, TypedActionResult, Void> {

    private DialogManager dialogManager;

    public MessageBoxActionFactory(DialogManager dialogManager) {
	this.dialogManager = dialogManager;
    }

    @Override
    public CancellableOperation<? super MessageBoxParam> createOperation(Callback<? super TypedActionResult, ? super Void> callback, int dialogId) {
	// A new action is made per call; the dialog id decides the tag its dialog is shown and
	// listened for under.
	return new MessageBoxAction(callback, dialogManager, dialogId);
    }

}
