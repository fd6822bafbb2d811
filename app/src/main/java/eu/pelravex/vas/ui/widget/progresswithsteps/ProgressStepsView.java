package eu.pelravex.vas.ui.widget.progresswithsteps;

import android.view.View;

import eu.pelravex.android.style.StyleInitializer;

/**
 * Common interface of the step progress views. The implementations have no common view ancestor, so the view itself is exposed through
 * {@link #setupLayout()}.
 */
public interface ProgressStepsView<V extends View> extends StyleInitializer {

	V setupLayout();

	/**
	 * False means setProgress ignores the stepNames argument.
	 */
	boolean usesNames();

	void setProgress(int steps, int currentStep, String[] stepNames);
}
