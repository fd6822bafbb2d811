/*
 * Keeps a map of labels keyed by id in step with text events and pushes changed labels to a
 * character-sequence listener.
 */
package eu.pelravex.vas.product.list.activities;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.h.CharSequenceListener;
import eu.pelravex.vas.h.TextListener;

import java.util.Map;

public class LabelUpdater implements TextListener {

	private CharSequenceListener view;
	private Map<String, CharSequence> labels;

	public LabelUpdater(final CharSequenceListener view, final Map<String, CharSequence> labels) {
		this.view = view;
		this.labels = labels;
	}

	@Override
	public void onText(final String id) {
		// A text event for an id drops the label stored for it.
		labels.remove(id);
	}

	@Override
	public void onTextChanged(final String id, final CharSequence label) {
		labels.put(id, label);
		final CharSequence charSequence = labels.get(id);
		// The label is forwarded only when the value read back for the id is non-empty and equal
		// to it.
		if (StringUtils.isNotEmpty(charSequence) && label.equals(charSequence)) {
			view.onCharSequence(label);
		}
	}
}
