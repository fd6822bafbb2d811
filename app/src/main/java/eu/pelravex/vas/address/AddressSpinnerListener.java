/*
 * Forwards every spinner selection to AddressEditor.onCountryChanged, passing the form root and
 * context captured when the listener was made. Clearing the selection changes nothing.
 */
package eu.pelravex.vas.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

class AddressSpinnerListener implements AdapterView.OnItemSelectedListener {
	final AddressEditor editor;
	final ViewGroup container;
	final Context context;

	AddressSpinnerListener(AddressEditor editor, ViewGroup viewGroup, Context context) {
		this.editor = editor;
		this.container = viewGroup;
		this.context = context;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		editor.onCountryChanged(container, context);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
