/*
 * Shows a message dialog described by the settings bundle from BundleDialogBuilder, with every
 * button routed to one BundleClickListener. The settings are saved in onSaveInstanceState and read
 * back in onCreate. They are read back before the base onCreate, because that call asks
 * isCancelable, which reads the settings.
 */
package eu.pelravex.vas.ui.dialog.select;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.ui.dialog.MessageDialogBuilder;

public class BundleDialogFragment extends BaseDialogFragment {

	private Bundle settings;
	private final DialogInterface.OnClickListener clickListener = new BundleClickListener(this);

	public void setSettings(Bundle settings) {
		this.settings = settings;
	}

	@Override
	public boolean isCancelable() {
		return settings.getBoolean("CANCELABLE", true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (savedInstanceState != null)
			settings = savedInstanceState.getBundle("SETTINGS");
		super.onCreate(savedInstanceState);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		MessageDialogBuilder builder = new MessageDialogBuilder(getContext(), getStyle());
		String positiveButton = settings.getString("POSITIVE_BUTTON");
		// Positive and negative buttons are added only for non-empty labels. The neutral button is
		// added for any non-null label, including an empty one.
		if (StringUtils.isNotEmpty(positiveButton))
			builder.setPositiveButton(positiveButton, clickListener);
		String negativeButton = settings.getString("NEGATIVE_BUTTON");
		if (StringUtils.isNotEmpty(negativeButton))
			builder.setNegativeButton(negativeButton, clickListener);
		String neutralButton = settings.getString("NEUTRAL_BUTTON");
		if (neutralButton != null)
			builder.setNeutralButton(neutralButton, clickListener);
		return builder.setMessage(settings.getString("MESSAGE")).setTitle(settings.getString("TITLE")).show();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBundle("SETTINGS", settings);
	}

}
