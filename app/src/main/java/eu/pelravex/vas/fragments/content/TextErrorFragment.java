/*
 * Error fragment whose empty view shows an ErrorSource's text, set at bind time. Without custom
 * content, showing content shows only that empty view; otherwise it shows the normal content
 * container.
 */
package eu.pelravex.vas.fragments.content;

import android.view.View;

public class TextErrorFragment extends ErrorContentFragment {
	public interface ErrorSource extends TextProvider {
		boolean hasCustomContent();
	}

	private ErrorSource source;

	public TextErrorFragment(ErrorSource source) {
		this.source = source;
	}

	@Override
	public void bindView(View contentView, int containerId) {
		super.bindView(contentView, containerId);
		getErrorHolder().getEmptyView().setText(source.getText());
	}

	@Override
	public void setContentShown(boolean shown) {
		if (!source.hasCustomContent()) {
			setViewsShown(shown, getErrorHolder().getEmptyView());
		} else {
			super.setContentShown(shown);
		}
	}
}
