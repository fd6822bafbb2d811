/*
 * Builds the step progress view named by the style type of the "ProgressView" node, places it and
 * styles it. "withBars" gives a bar view inserted at the top of the container with a fixed height.
 * Any other type, null included, gives a named-step view, which goes into the action bar on
 * tablets and into the container otherwise. initialize runs last, so callers receive a styled view
 * ready for setProgress.
 */
package eu.pelravex.vas.ui.widget.progresswithsteps;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.ActionBar;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.R;
import eu.pelravex.vas.style.StyleTypeStyle;
import eu.pelravex.vas.utils.DeviceUtils;
import eu.pelravex.vas.utils.ViewUtils;

public class ProgressViewFactory {

	public static ProgressStepsView create(Context context, StyleChildren parent, ViewGroup parentContainer, ActionBar bar) {
		StyleNode progressNode = parent.child("ProgressView");
		final String styleType = progressNode.getStyleable(StyleTypeStyle.class).getStyleType();
		ProgressStepsView progressView;
		View viewToAttach;
		if ("withBars".equals(styleType)) {
			progressView = new ProgressViewBars(context);
			viewToAttach = ((ProgressViewBars) progressView).asLayout();
			attachView(parentContainer, viewToAttach, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources()
					.getDimensionPixelSize(R.dimen.progress_view_step_height)));
		} else {
			progressView = new ProgressViewNames(context);
			viewToAttach = ((ProgressViewNames) progressView).asScrollView();
			if (DeviceUtils.isTablet(context)) {
				setupActionBar(bar, (ProgressViewNames) progressView);
			} else {
				attachView(parentContainer, viewToAttach, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
		}
		progressView.initialize(progressNode);
		return progressView;
	}

	private static void attachView(ViewGroup parentContainer, View viewToAttach, ViewGroup.LayoutParams params) {
		viewToAttach.setLayoutParams(params);
		// Index 0 places the view above the container's existing children.
		parentContainer.addView(viewToAttach, 0);
	}

	private static void setupActionBar(ActionBar bar, ProgressViewNames names) {
		// On tablets the view fills the action bar's custom area, with small padding on every
		// side.
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		int padding = ViewUtils.SMALL_SPACING;
		names.setPadding(padding, padding, padding, padding);
		bar.setCustomView(names, params);
		bar.setDisplayShowCustomEnabled(true);
	}
}
