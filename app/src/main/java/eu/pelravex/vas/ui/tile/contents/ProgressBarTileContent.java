/*
 * Tile that animates a progress bar from 0 up to the integer in the Value parameter and shows the
 * running number next to the Symbol text. createView finds the bar and the text views and parses
 * the target value. initialize styles them and then starts a CountDownTimer that raises the bar by
 * one step per tick. The timer holds the tile only through a weak reference. It cancels itself
 * once the tile is gone or the target is reached; otherwise it runs to the end and sets the target
 * in onFinish.
 */
package eu.pelravex.vas.ui.tile.contents;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.menu.model.Tile;
import eu.pelravex.vas.style.ProgressBarStyle;
import eu.pelravex.vas.ui.fonts.FontSpans;
import eu.pelravex.vas.ui.widget.ScaledTextView;

import java.lang.ref.WeakReference;

public class ProgressBarTileContent extends BaseTileContent {
	private String value;
	private String symbol;
	private ProgressBar progressBar;
	private ScaledTextView valueView;
	private ScaledTextView symbolView;
	private int targetValue;

	public ProgressBarTileContent(Tile model) {
		super(model);
		value = (String) TileContentType.getParameterValue("Value", model);
		symbol = (String) TileContentType.getParameterValue("Symbol", model);
	}

	private static class ProgressAnimator extends CountDownTimer {
		private boolean firstTick = true;
		private WeakReference<ProgressBarTileContent> owner;

		public ProgressAnimator(ProgressBarTileContent owner) {
			// The timer runs for 10 s with a tick every 15 ms. While more than 8500 ms remain (the
			// first 1.5 s), nothing counts. That leaves about 8.5 s, roughly 566 ticks, for the at
			// most 100 steps of the bar.
			super(10000, 15);
			this.owner = new WeakReference<>(owner);
			firstTick = true;
		}

		private ProgressBarTileContent getOwner() {
			return owner.get();
		}

		@Override
		public void onFinish() {
			ProgressBarTileContent owner = getOwner();
			if (owner != null && owner.progressBar != null && owner.valueView != null) {
				// Sets the target in one step, for cases where the ticks never reached it.
				// Example: Value 150 with max 100 stops the bar at 100, so the tick check never
				// cancels, the timer finishes, and 100 is shown.
				owner.progressBar.setProgress(owner.targetValue);
				ProgressBarTileContent.setFormattedText(owner.valueView, "" + owner.progressBar.getProgress());
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			ProgressBarTileContent owner = getOwner();
			if (owner != null) {
				if (firstTick) {
					// Resets the bar on the first tick, so each new timer counts up from zero.
					owner.progressBar.setProgress(0);
					firstTick = false;
				}
				if (millisUntilFinished < 8500) {
					if (owner.progressBar.getProgress() < owner.targetValue) {
						owner.progressBar.incrementProgressBy(1);
						ProgressBarTileContent.setFormattedText(owner.valueView, "" + owner.progressBar.getProgress());
					} else {
						// After cancel, onFinish does not run, so the number shown is the one set
						// on the last tick.
						cancel();
					}
				}
			} else {
				cancel();
			}
		}
	}

	private static void setFormattedText(ScaledTextView view, String text) {
		view.setText(FontSpans.toSpannable(text), TextView.BufferType.SPANNABLE);
	}

	private void startProgressAnimation() {
		new ProgressAnimator(this).start();
	}

	@Override
	protected int getTarget() {
		return R.layout.progress_bar_tile;
	}

	@Override
	public View createView(Context context) {
		View view = super.createView(context);
		progressBar = (ProgressBar) ObjectUtils.uncheckedCast(view.findViewById(R.id.progress_bar_content_progress));
		progressBar.setMax(100);
		progressBar.setProgress(0);
		// An empty or missing Value gives target 0, which cancels the timer on its first counting
		// tick. A non-numeric Value makes parseInt throw NumberFormatException.
		targetValue = StringUtils.isNotEmpty(value) ? Integer.parseInt(value) : 0;
		valueView = ObjectUtils.uncheckedCast(view.findViewById(R.id.progress_bar_content_value));
		valueView.setScale(0.8f);
		setFormattedText(valueView, "0");
		symbolView = ObjectUtils.uncheckedCast(view.findViewById(R.id.progress_bar_content_symbol));
		setFormattedText(symbolView, symbol);
		symbolView.setScale(0.4f);
		return view;
	}

	@Override
	public void initialize(StyleNode node) {
		super.initialize(node);
		node.child("Value").getStyleable(TextColorStyle.class).apply(valueView);
		node.child("Symbol").getStyleable(TextColorStyle.class).apply(symbolView);
		node.getStyleable(ProgressBarStyle.class).apply(progressBar);
		// The animation starts only after styling, and each call to initialize starts a new timer.
		startProgressAnimation();
	}

	@Override
	public String getStyleName() {
		return "ProgressBar";
	}
}
