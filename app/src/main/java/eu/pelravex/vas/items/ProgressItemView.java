/*
 * Shows an item's progress as a percentage in a ProgressBarWithText. When the item or its value is
 * null, the view gets the configured empty visibility instead.
 */
package eu.pelravex.vas.items;

import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.vas.R;
import eu.pelravex.vas.style.ProgressBarStyle;
import eu.pelravex.vas.ui.widget.ProgressBarWithText;

public class ProgressItemView<IP extends Progressable> extends AbstractValueItemView<IP, ProgressBarWithText> {

	public ProgressItemView(View view, int visibilityWhenEmpty) {
		super(view, R.id.item_progress, visibilityWhenEmpty);
	}

	/**
	 * Subclasses override this to style the bar with another style class under the ProgressBar
	 * node.
	 */
	protected Class<? extends ProgressBarStyle> getProgressStyleClass() {
		return ProgressBarStyle.class;
	}

	@Override
	protected void showValue(ProgressBarWithText progressBar, IP item) {
		// The text uses the BigDecimal's string form, so 42.50 is shown as "42.50%".
		progressBar.setText(item.getProgressValue() + "%");
		int value = item.getProgressValue().intValue();
		// intValue truncates and the bar is capped at 100: a value of 150.7 shows the text
		// "150.7%" with the bar at 100.
		progressBar.setProgress(value <= 100 ? value : 100);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	protected boolean hasValue(IP item) {
		return super.hasValue(item) && item.getProgressValue() != null;
	}

	@Override
	protected Styleable createStyleable(StyleNode rootStyle) {
		return rootStyle.child("ProgressBar").getStyleable(getProgressStyleClass());
	}

}
