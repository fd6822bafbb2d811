/*
 * Shows a barcode image above its text in a white column with vertical padding. The image and text
 * children are created only in onFinishInflate, so they exist only when the view is inflated from
 * a layout. setBarcode writes into both children and therefore needs that inflation to have
 * happened.
 */
package eu.pelravex.vas.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.vas.utils.DeviceUtils;

public class BarcodeView extends LinearLayout {
	private ImageView imageView;
	private TextView textView;

	public BarcodeView(Context context) {
		super(context);
		init();
	}
	
	public BarcodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	public BarcodeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	
	/**
	 * Shared by all three constructors; the vertical orientation stacks the image above the text.
	 */
	private void init() {
		setOrientation(VERTICAL);
	}

	/**
	 * The image spans the full width at a fixed 75 dp height, converted to pixels for the device
	 * density.
	 */
	private void addImageView() {
		LayoutParams imageLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT,
				DeviceUtils.dpToPixels(75));
		imageView = new ImageView(getContext());
		imageView.setLayoutParams(imageLayoutParams);

		addView(imageView);
	}
	
	private void addTextView() {
		LayoutParams textLayoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT);
		textView = new TextView(getContext());
		textView.setLayoutParams(textLayoutParams);
		textView.setTypeface(Typeface.MONOSPACE);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(Color.BLACK);
		textView.setTextSize(14f);

		addView(textView);
	}
	
	/**
	 * Adds 10 dp of padding above and below and none at the sides.
	 */
	private void configureLayout() {
		setBackgroundColor(Color.WHITE);
		int spacing = DeviceUtils.dpToPixels(10);
		setPadding(0, spacing, 0, spacing);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		configureLayout();
		
		addImageView();
		addTextView();
	}
	
	/**
	 * A null item clears both the image and the text and leaves an empty white strip.
	 */
	public void setBarcode(BarcodeItem barcodeItem) {
		if(barcodeItem != null) {
			imageView.setImageDrawable(barcodeItem.getImage());
			textView.setText(barcodeItem.getText());
		}
		else {
			imageView.setImageDrawable(null);
			textView.setText("");
		}
	}

	/**
	 * Supplies the text and the image that the view displays.
	 */
	public interface BarcodeItem {
		String getText();
		Drawable getImage();
	}
}
