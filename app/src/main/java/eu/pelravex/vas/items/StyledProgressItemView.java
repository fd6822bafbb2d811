/*
 * Progress item view whose bar is styled with ProgressBarWithTextStyle instead of the plain
 * ProgressBarStyle; all display logic is inherited unchanged.
 */
package eu.pelravex.vas.items;

import android.view.View;

import eu.pelravex.vas.style.ProgressBarStyle;
import eu.pelravex.vas.style.ProgressBarWithTextStyle;

public class StyledProgressItemView<IP extends Progressable> extends ProgressItemView<IP> {

	public StyledProgressItemView(View view, int visibilityWhenEmpty) {
		super(view, visibilityWhenEmpty);
	}

	@Override
	protected Class<? extends ProgressBarStyle> getProgressStyleClass() {
		return ProgressBarWithTextStyle.class;
	}

}
