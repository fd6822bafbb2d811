/*
 * Extends the content holder with an error container, looked up after the base views and null when
 * the layout lacks it. collectViews appends it so that visibility switching also covers it.
 */
package eu.pelravex.vas.fragments.content;

import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.AppResourceIds;

import java.util.List;

public class ErrorContentHolder extends ContentHolder {
	private ViewGroup errorContainer;

	public ErrorContentHolder() {
		super();
	}

	public ErrorContentHolder(int containerId) {
		super(containerId);
	}

	@Override
	public void bindViews(View view) {
		super.bindViews(view);
		errorContainer = (ViewGroup) view.findViewById(AppResourceIds.IdRes.error_content_container);
	}

	@Override
	protected void collectViews(List<View> views) {
		super.collectViews(views);
		views.add(errorContainer);
	}

	public ViewGroup getErrorContainer() {
		return errorContainer;
	}
}
