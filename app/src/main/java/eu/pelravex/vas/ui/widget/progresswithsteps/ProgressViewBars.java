/*
 * Draws a horizontal row of step views, each inflated from single_progress_step with an image and
 * a bar on either side. setProgress stores the step count and current step, then restyles the
 * existing children, or rebuilds them if the count changed. Each step's image and bars come from
 * comparing its 1-based number with the current step: earlier steps show as completed and filled,
 * later ones as plain and remaining. initialize must run before setProgress, since applyDrawable
 * reads the bar drawables' sizes.
 */
package eu.pelravex.vas.ui.widget.progresswithsteps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.utils.CompatUtils;
import eu.pelravex.vas.R;

/**
 * A progress view that can indicate progress of a process with several steps. All steps of the process are displayed as a row of visual elements (usually
 * images) while the completed portion of the process is emphasized.
 */
public class ProgressViewBars extends LinearLayout implements ProgressStepsView {

	private Drawable stepDrawable;
	private Drawable currentStepDrawable;
	private Drawable completedStepDrawable;
	private Drawable remainingProgressDrawable;
	private Drawable currentProgressDrawable;
	/**
	 * 1-based; setProgress resets out-of-range values to 1.
	 */
	private int currentStep;
	private int stepCount;
	/**
	 * Bar thickness used for drawables with no intrinsic size, such as the color fallbacks.
	 */
	private int stepBarHeight;

	public ProgressViewBars(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ProgressViewBars(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public ProgressViewBars(Context context) {
		super(context);
		initView();
	}

	private Drawable firstNonNull(Drawable a, Drawable b) {
		return a != null ? a : b;
	}

	private void updateStep(int currentStep, View stepContainer) {
		ImageView step = (ImageView) stepContainer.findViewById(R.id.step);
		setStepDrawable(currentStep, step);
		updateStepBars(currentStep, stepContainer);
	}

	private void updateFirstStep(int currentStep, View stepBarLeft, View stepBarRight) {
		hide(stepBarLeft);
		// The right bar fills once progress has passed step 1, so with current step 3 it is
		// filled.
		applyDrawable(stepBarRight, (this.currentStep > currentStep) ? currentProgressDrawable : remainingProgressDrawable);
	}

	private void setStepDrawable(int currentStep, ImageView step) {
		// Example with current step 3: step 3 gets the current image, steps 1 and 2 the completed
		// one, and step 4 onward the plain one.
		step.setImageDrawable(currentStep == this.currentStep ? currentStepDrawable : (this.currentStep > currentStep
				? completedStepDrawable : stepDrawable));
	}

	private void hide(View formerlyHiddenView) {
		// INVISIBLE rather than GONE, so the hidden bar still takes up its space.
		formerlyHiddenView.setVisibility(INVISIBLE);
	}

	private void updateStepBars(int currentStep, View stepContainer) {
		View leftBar = stepContainer.findViewById(R.id.left_side_progress);
		View rightBar = stepContainer.findViewById(R.id.right_side_progress);

		// First is tested before last, so with a single step only the left bar is hidden and the
		// right one stays visible as remaining.
		if (currentStep == 1) {
			updateFirstStep(currentStep, leftBar, rightBar);
		} else if (currentStep == stepCount) {
			updateLastStep(currentStep, leftBar, rightBar);
		} else {
			updateProgressSides(currentStep, leftBar, rightBar);
		}
	}

	private void updateProgressSides(int currentStep, View stepBarLeft, View stepBarRight) {
		// The left bar fills once the step is reached and the right once it is passed; with
		// current step 3, step 3 has its left bar filled and its right bar remaining.
		boolean leftSideDone = currentStep <= this.currentStep;
		boolean rightSideDone = currentStep < this.currentStep;

		Drawable left = leftSideDone ? currentProgressDrawable : remainingProgressDrawable;
		Drawable right = rightSideDone ? currentProgressDrawable : remainingProgressDrawable;
		applyDrawable(stepBarLeft, left);
		applyDrawable(stepBarRight, right);
	}

	private void updateLastStep(int currentStep, View stepBarLeft, View stepBarRight) {
		hide(stepBarRight);
		applyDrawable(stepBarLeft, (this.currentStep < currentStep) ? remainingProgressDrawable : currentProgressDrawable);
	}

	private void initView() {
		stepBarHeight = getResources().getDimensionPixelSize(R.dimen.progress_view_bar_default_size);
		setGravity(Gravity.CENTER_VERTICAL);
		setOrientation(LinearLayout.HORIZONTAL);
	}

	private void refreshSteps() {
		// Children are reused only when their count already equals the step count.
		if (getChildCount() == stepCount) {
			updateSteps();
		} else {
			createSteps();
		}
	}

	private void createSteps() {
		removeAllViews();
		for (int i = 1; i <= stepCount; ++i) {
			View o = View.inflate(getContext(), R.layout.single_progress_step, null);
			LayoutParams layoutParams;
			if (getOrientation() == LinearLayout.HORIZONTAL) {
				layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Equal weights split the width evenly among the steps.
				layoutParams.weight = 1.0f;
			} else {
				layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
						getResources().getDimensionPixelSize(R.dimen.progress_view_vertical_step_bar_height));
			}
			addView(o, layoutParams);
			updateStep(i, o);
		}
	}

	private void updateSteps() {
		for (int j = 0; j < getChildCount(); ++j) {
			View o = getChildAt(j);
			updateStep(j + 1, o);
		}
	}

	private void loadDrawables() {
		Drawable fallback = new ColorDrawable(Color.GRAY);
		// Fallbacks: gray and green bars, and the platform radio-button images for current and
		// plain steps.
		remainingProgressDrawable = firstNonNull(remainingProgressDrawable, fallback);
		currentProgressDrawable = firstNonNull(currentProgressDrawable, new ColorDrawable(Color.GREEN));
		currentStepDrawable = firstNonNull(currentStepDrawable, getResources().getDrawable(android.R.drawable.radiobutton_on_background));
		stepDrawable = firstNonNull(stepDrawable, getResources().getDrawable(android.R.drawable.radiobutton_off_background));
		// Runs after stepDrawable has its fallback, so completed steps default to the plain image.
		completedStepDrawable = firstNonNull(completedStepDrawable, stepDrawable);
	}

	@Override
	public boolean usesNames() {
		return false;
	}

	@Override
	public View setupLayout() {
		return asLayout();
	}

	protected void applyDrawable(View v, Drawable d) {
		CompatUtils.setBackgroundCompat(v, d);
		// Horizontal rows set the bar's height and vertical ones its width; a negative intrinsic
		// size, as color drawables report, falls back to stepBarHeight.
		if (getOrientation() == LinearLayout.HORIZONTAL) {
			int intrinsicHeight = d.getIntrinsicHeight();
			v.getLayoutParams().height = (intrinsicHeight < 0) ? stepBarHeight : intrinsicHeight;
		} else {
			int intrinsicWidth = d.getIntrinsicWidth();
			v.getLayoutParams().width = (intrinsicWidth < 0) ? stepBarHeight : intrinsicWidth;
		}
	}

	@Override
	public void initialize(StyleNode node) {
		stepDrawable = node.child("Step").getStyleable(BackgroundStyle.class).copyDrawable();
		currentStepDrawable = node.child("CurrentStep").getStyleable(BackgroundStyle.class).copyDrawable();
		completedStepDrawable = node.child("CompletedStep").getStyleable(BackgroundStyle.class).copyDrawable();
		remainingProgressDrawable = node.child("RemainingProgress").getStyleable(BackgroundStyle.class).copyDrawable();
		currentProgressDrawable = node.child("CurrentProgress").getStyleable(BackgroundStyle.class).copyDrawable();
		// Replaces any null entry with its default.
		loadDrawables();
	}

	public LinearLayout asLayout() {
		return this;
	}

	@Override
	public void setProgress(int totalSteps, int currentStep, String[] stepName) {
		// Stored before refreshSteps, which compares step numbers against both values.
		this.stepCount = totalSteps;
		this.currentStep = currentStep;
		// Example: step 7 of 5 becomes 1, while step 0 is kept, which leaves every step plain and
		// every bar remaining. Step names are ignored.
		if (currentStep > totalSteps || currentStep < 0) {
			this.currentStep = 1;
		}
		refreshSteps();
	}
}
