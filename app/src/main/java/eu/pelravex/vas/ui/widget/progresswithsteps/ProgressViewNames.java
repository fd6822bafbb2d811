/*
 * Shows process steps as a horizontally scrolling row of named text views, whose backgrounds
 * depend on where each step sits relative to the current step and the last step. setProgress
 * copies the names and stores the current step. It then restyles the existing views or rebuilds
 * the row, and centers the current step. The view consumes every touch, so only this centering
 * moves it. initialize must come before setProgress, since building and styling read the text and
 * background styles it loads.
 */
package eu.pelravex.vas.ui.widget.progresswithsteps;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.CompatUtils;
import eu.pelravex.vas.R;
import eu.pelravex.vas.ui.widget.HorizontalCenteringScrollView;
import eu.pelravex.vas.utils.DeviceUtils;

public class ProgressViewNames extends HorizontalCenteringScrollView implements View.OnTouchListener, ProgressStepsView {

	private TextColorStyle textStyle;
	private BackgroundStyle currentBeforeNormal;
	private BackgroundStyle normalBeforeNormal;
	private BackgroundStyle beforeCurrent;
	private BackgroundStyle lastNormal;
	private BackgroundStyle lastCurrent;
	/**
	 * 1-based, matched against step numbers 1 to n.
	 */
	private int currentStep;
	private String[] stepNames;
	/**
	 * The count the row was last built with.
	 */
	private int stepCount;

	public ProgressViewNames(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupView();
	}

	public ProgressViewNames(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setupView();
	}

	public ProgressViewNames(Context context) {
		super(context);
		setupView();
	}

	private void updateStepNames(int newStepCount, int currentStepCount) {
		// Existing views get new backgrounds and selection only; their text is set when a view is
		// built.
		for (int i = 0; i < currentStepCount; ++i) {
			View childAt = getContentLayout().getChildAt(i);
			if (childAt instanceof TextView) {
				TextView textView = (TextView) childAt;
				styleStepView(i + 1, newStepCount, textView);
			}
		}
	}

	private void styleStepView(int stepNumber, int newStepCount, TextView textView) {
		Drawable stepDrawable = getStepDrawable(stepNumber, newStepCount);
		CompatUtils.setBackgroundCompat(textView, stepDrawable);
		textView.setSelected(stepNumber == currentStep);
	}

	private void addStepView(int stepNumber, int newStepCount, boolean isTablet) {
		TextView stepView = (TextView) View.inflate(getContext(), R.layout.progress_view_step_name, null);

		LinearLayout.LayoutParams params = createStepParams(stepNumber, newStepCount, isTablet);
		getContentLayout().addView(stepView, params);

		textStyle.applyTextColor(stepView);
		int nameIndex = stepNumber - 1;
		// Missing names give empty text, so with 4 steps and 3 names, step 4 is blank.
		stepView.setText(stepNames.length > nameIndex ? stepNames[nameIndex] : "");
		styleStepView(stepNumber, newStepCount, stepView);
	}

	private Drawable getStepDrawable(int stepNumber, int newStepCount) {
		Drawable stepDrawable = normalBeforeNormal.copyDrawable();
		// Example with 4 steps and current step 2: step 1 gets before-current, step 2
		// current-before-normal, step 3 normal and step 4 last-normal. With current step 5, step 4
		// stays last-normal because 5 exceeds the count.
		if (stepNumber == currentStep) {
			stepDrawable = stepNumber == newStepCount ? lastCurrent.copyDrawable() : currentBeforeNormal.copyDrawable();
		} else if (stepNumber + 1 == currentStep && stepNumber + 1 <= newStepCount) {
			stepDrawable = beforeCurrent.copyDrawable();
		} else if (stepNumber == newStepCount) {
			stepDrawable = lastNormal.copyDrawable();
		}
		return stepDrawable;
	}

	private LinearLayout.LayoutParams createStepParams(int stepNumber, int stepCount, boolean isTablet) {
		// Tablets split the width evenly; phones wrap each step and let the last one fill the
		// remaining width.
		return isTablet ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f) : new LinearLayout.LayoutParams(
				stepNumber == stepCount ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
	}

	private void updateSteps(int newStepCount) {
		int currentStepCount = getContentLayout().getChildCount();
		// Views are reused only when both the child count and the stored count match the new
		// count.
		if (currentStepCount == newStepCount && stepCount == newStepCount) {
			updateStepNames(newStepCount, currentStepCount);
		} else {
			populateSteps(newStepCount);
		}
		// scrollToCenter takes a 0-based index.
		scrollToCenter(currentStep - 1);
	}

	private void applyStyles(StyleNode node) {
		currentBeforeNormal = node.child("CurrentBeforeNormal").getStyleable(BackgroundStyle.class);
		normalBeforeNormal = node.child("NormalBeforeNormal").getStyleable(BackgroundStyle.class);
		beforeCurrent = node.child("BeforeCurrent").getStyleable(BackgroundStyle.class);
		lastNormal = node.child("LastNormal").getStyleable(BackgroundStyle.class);
		lastCurrent = node.child("LastCurrent").getStyleable(BackgroundStyle.class);
	}

	private void populateSteps(int newStepCount) {
		stepCount = newStepCount;
		getContentLayout().removeAllViews();
		boolean isTablet = DeviceUtils.isTablet(getContext());
		for (int i = 1; i <= newStepCount; ++i) {
			addStepView(i, newStepCount, isTablet);
		}
	}

	private void setupView() {
		setOnTouchListener(this);
		// Fill viewport stretches the row to the view's width when its content is narrower.
		setFillViewport(true);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Consuming every touch keeps the user from dragging the row.
		return true;
	}

	@Override
	public boolean usesNames() {
		return true;
	}

	@Override
	public View setupLayout() {
		return asScrollView();
	}

	@Override
	public void initialize(StyleNode node) {
		textStyle = node.child("Text").getStyleable(TextColorStyle.class);
		// The node's own background goes on the content row.
		node.getStyleable(BackgroundStyle.class).apply(getContentLayout());
		applyStyles(node);
	}

	public HorizontalScrollView asScrollView() {
		return this;
	}

	@Override
	public void setProgress(int newSteps, int currentStep, String[] newStepNames) {
		// The names are copied, so later edits to the caller's array leave the labels unchanged;
		// the array must be non-null.
		stepNames = new String[newStepNames.length];
		System.arraycopy(newStepNames, 0, stepNames, 0, newStepNames.length);
		this.currentStep = currentStep;
		updateSteps(newSteps);
	}
}
