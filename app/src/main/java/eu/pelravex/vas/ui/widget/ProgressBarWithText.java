/*
 * A ProgressBar that draws a single line of text centered over itself after the bar is painted.
 * Text, color and size come from the ProgressBarWithText XML attributes when present, or from the
 * setters. Every setter is synchronized and schedules a redraw, and onDraw holds the same lock
 * while it reads the three values.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import eu.pelravex.vas.R;
import eu.pelravex.vas.utils.DeviceUtils;

public class ProgressBarWithText extends ProgressBar {

	private String text;
	/**
	 * Converted from dp once, when the class loads, and shared by all instances.
	 */
	private static final int defaultTextSize = DeviceUtils.dpToPixels(14);
	private int textColor;
	private float textSize;

	public ProgressBarWithText(Context context) {
		super(context);
		text = "";
		textColor = Color.BLACK;
		textSize = defaultTextSize;
	}

	public ProgressBarWithText(Context context, AttributeSet attrs) {
		super(context, attrs);
		text = "";
		textColor = Color.BLACK;
		textSize = defaultTextSize;
		readAttributes(attrs);
	}

	public ProgressBarWithText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		text = "";
		textColor = Color.BLACK;
		textSize = defaultTextSize;
		readAttributes(attrs);
	}

	private void readAttributes(AttributeSet attrs) {
		if (attrs != null) {
			// Indexes 0, 1 and 2 follow the attribute order of the ProgressBarWithText styleable.
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressBarWithText, 0, 0);
			// A missing text attribute yields null, which setText turns into an empty string.
			setText(a.getString(0));
			setTextColor(a.getColor(1, Color.BLACK));
			setTextSize(a.getDimension(2, defaultTextSize));
			a.recycle();
		}
	}

	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint textPaint = new Paint();
		textPaint.setTextSize(textSize);
		textPaint.setColor(textColor);
		textPaint.setAntiAlias(true);
		Rect bounds = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), bounds);
		// Centering uses the measured glyph bounds. For example, width 200 and bounds 0 to 60 give
		// x = 100 - 30 = 70.
		int x = getWidth() / 2 - bounds.centerX();
		// Bounds are relative to the baseline, so top -10 and bottom 0 give centerY -5. With
		// height 40, the baseline lands at 25.
		int y = getHeight() / 2 - bounds.centerY();
		canvas.drawText(text, x, y, textPaint);
	}

	public synchronized void setText(String text) {
		this.text = text != null ? text : "";
		// postInvalidate lets these setters be called from threads other than the UI thread.
		postInvalidate();
	}

	public synchronized void setTextColor(int textColor) {
		this.textColor = textColor;
		postInvalidate();
	}

	public synchronized void setTextSize(float textSize) {
		this.textSize = textSize;
		postInvalidate();
	}
}
