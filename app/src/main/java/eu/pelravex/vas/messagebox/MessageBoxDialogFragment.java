/*
 * A dialog fragment showing a title, a message and a row of buttons. The static create method
 * packs these values into the fragment's arguments. onCreateDialog later reads them back under the
 * same string keys, so the keys in both methods must stay in step.
 */
package eu.pelravex.vas.messagebox;

import android.app.Dialog;
import android.os.Bundle;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.actions.ActionDialogHelper;
import eu.pelravex.vas.model.objects.MessageBoxButtons;
import eu.pelravex.vas.ui.dialog.MessageDialogBuilder;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple dialog fragment for a static popup informational dialog. Displays a
 * title, a message and several buttons with text.
 */
public class MessageBoxDialogFragment extends BaseDialogFragment {

    public static MessageBoxDialogFragment create(String title, String message, IconType icon, List<MessageBoxButtons.Button> buttonTexts) {
	MessageBoxDialogFragment fragment = new MessageBoxDialogFragment();
	// The bundle is only sized here; the values are added one by one under the keys below.
	Bundle args = new Bundle(5);
	args.putString("TITLE", title);
	args.putString("MESSAGE", message);
	ParcelUtils.putSerializable(icon, args, "TYPE");
	// The list is copied into an ArrayList because putParcelableArrayList accepts only that type.
	args.putParcelableArrayList("BUTTON_TEXTS", new ArrayList<MessageBoxButtons.Button>(buttonTexts));
	fragment.setArguments(args);
	return fragment;
    }

    @Override
    public boolean isCancelable() {
	// Reports the fragment as not cancelable.
	return false;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
	// Reads the buttons from the arguments rather than from fields, so they are taken from the
	// bundle each time the dialog is built.
	ArrayList<MessageBoxButtons.Button> buttonTexts = getArguments().getParcelableArrayList("BUTTON_TEXTS");
	MessageDialogBuilder mdBuilder = new MessageDialogBuilder(getContext(), getStyle());
	mdBuilder.setMessage((CharSequence) getArguments().getString("MESSAGE"));
	mdBuilder.setTitle(getArguments().getString("TITLE"));
	// Adds one dialog button for each entry, using this fragment for the buttons' handling.
	new ActionDialogHelper(this).addButtons(buttonTexts, mdBuilder);
	return mdBuilder.show();
    }
}
