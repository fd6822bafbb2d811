/*
 * Collects a message dialog's title, message, cancelable flag and button labels in one bundle and
 * hands it to a new BundleDialogFragment. Resource-id setters resolve the string at once through
 * ResourceUtils, so the bundle holds only strings. The keys written here are the ones
 * BundleDialogFragment reads.
 */
package eu.pelravex.vas.ui.dialog.select;

import android.os.Bundle;

import eu.pelravex.vas.utils.ResourceUtils;

public class BundleDialogBuilder {

	/**
	 * build() passes this same bundle to setSettings, which keeps the reference. Setters called
	 * after build() therefore also change fragments already built.
	 */
	private Bundle arguments = new Bundle();

	public BaseDialogFragment build() {
		BundleDialogFragment result = new BundleDialogFragment();
		// A new fragment has no arguments, so it gets an empty bundle. The settings travel through
		// setSettings and are kept across recreation by the fragment's saved state.
		if (result.getArguments() == null)
			result.setArguments(new Bundle());
		result.setSettings(arguments);
		return result;
	}

	public BundleDialogBuilder setTitle(int titleResId) {
		return setTitle(ResourceUtils.getString(titleResId));
	}

	public BundleDialogBuilder setTitle(String title) {
		arguments.putString("TITLE", title);
		return this;
	}

	public BundleDialogBuilder setCancelable(boolean cancelable) {
		arguments.putBoolean("CANCELABLE", cancelable);
		return this;
	}

	public BundleDialogBuilder setMessage(int messageResId) {
		return setMessage(ResourceUtils.getString(messageResId));
	}

	public BundleDialogBuilder setMessage(String message) {
		arguments.putString("MESSAGE", message);
		return this;
	}

	public BundleDialogBuilder setPositiveButton(int textResId) {
		return setPositiveButton(ResourceUtils.getString(textResId));
	}

	public BundleDialogBuilder setPositiveButton(String text) {
		arguments.putString("POSITIVE_BUTTON", text);
		return this;
	}

	public BundleDialogBuilder setNegativeButton(int textResId) {
		return setNegativeButton(ResourceUtils.getString(textResId));
	}

	public BundleDialogBuilder setNegativeButton(String text) {
		arguments.putString("NEGATIVE_BUTTON", text);
		return this;
	}

	public BundleDialogBuilder setNeutralButton(int textResId) {
		return setNeutralButton(ResourceUtils.getString(textResId));
	}

	public BundleDialogBuilder setNeutralButton(String text) {
		arguments.putString("NEUTRAL_BUTTON", text);
		return this;
	}

}
