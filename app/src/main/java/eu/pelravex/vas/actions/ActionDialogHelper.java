/*
 * Turns a list of action descriptors into dialog buttons on a DialogBuilder, and reads the chosen
 * action back out of a dialog event's argument bundle. addButtons puts each action in the
 * positive, negative or neutral slot according to its type. Each button gets a click listener that
 * holds this helper and that action. When the list is empty, a single OK button with a cancel
 * listener is added instead.
 */
package eu.pelravex.vas.actions;

import android.content.DialogInterface;
import android.os.Bundle;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.model.objects.ActionInfo;
import eu.pelravex.vas.ui.dialog.DialogBuilder;
import eu.pelravex.vas.ui.dialog.DialogButtonType;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

import java.util.List;

public class ActionDialogHelper {
	public static interface ActionButton extends ActionDescriptor {
		public String getLabel();

		public DialogButtonType getType();
	}

	/**
	 * Dialog fragment given at construction; the click listeners receive this helper rather than
	 * the fragment itself.
	 */
	BaseDialogFragment dialog;

	public ActionDialogHelper(BaseDialogFragment dialog) {
		this.dialog = dialog;
	}

	/**
	 * Each call builds a new listener bound to this helper and to one action.
	 */
	private DialogInterface.OnClickListener listenerFor(ActionButton action) {
		return new SelectClickListener(this, action);
	}

	/**
	 * Returns null when the event has no argument bundle or the bundle lacks a "SELECTED_ACTION"
	 * entry; otherwise the stored parcelable is cast to ActionInfo.Info.
	 */
	public static ActionInfo.Info selectedActionOf(DialogEvent dialogEvent) {
		Bundle data = dialogEvent.getArgs();
		if (data != null && data.containsKey("SELECTED_ACTION"))
			return (ActionInfo.Info) data.getParcelable("SELECTED_ACTION");
		else
			return null;
	}

	public void addButtons(List<? extends ActionButton> actions, DialogBuilder<?> builder) {
		if (actions.isEmpty()) {
			builder.setPositiveButton(AppResourceIds.StringIds.ok, new CancelClickListener(this));
		} else {
			for (ActionButton action : actions) {
				// Every type other than POSITIVE or NEGATIVE falls into the neutral slot. Two
				// actions of the same type both call the same builder setter.
				switch (action.getType()) {
					case POSITIVE:
						builder.setPositiveButton(action.getLabel(), listenerFor(action));
						break;
					case NEGATIVE:
						builder.setNegativeButton(action.getLabel(), listenerFor(action));
						break;
					default:
						builder.setNeutralButton(action.getLabel(), listenerFor(action));
				}
			}
		}
	}
}
