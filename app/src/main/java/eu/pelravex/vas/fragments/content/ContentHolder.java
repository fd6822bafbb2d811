/*
 * Finds and keeps a layout's progress bar, content container and empty text view so a fragment can
 * switch among them. The container id is fixed at construction and defaults to the standard
 * container.
 */
package eu.pelravex.vas.fragments.content;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import eu.pelravex.vas.AppResourceIds;

public class ContentHolder {
	public final static int defaultContainerId = AppResourceIds.IdRes.contentContainer;
	private View progressBar;
	private View contentContainer;
	private TextView emptyView;
	private List<View> views;
	private int contentContainerId;

	public ContentHolder() {
		this(defaultContainerId);
	}

	public ContentHolder(int containerId) {
		this.contentContainerId = containerId;
	}

	private boolean isIncomplete() {
		return progressBar == null || contentContainer == null;
	}

	public View getProgressBar() {
		return progressBar;
	}

	public void bindViews(View view) {
		progressBar = view.findViewById(AppResourceIds.IdRes.progress_bar);
		contentContainer = view.findViewById(contentContainerId);
		emptyView = (TextView) view.findViewById(android.R.id.empty);
		// The empty view is optional and may stay null; a missing progress bar or container throws
		// instead.
		if (isIncomplete()) {
			throw new IllegalStateException("To use this class you have to addItem View with id = R.id.progress_bar, View with id = "
					+ "R.id.contentContainer or set custom content view id to your layout");
		}
	}

	protected void collectViews(List<View> views) {
		Collections.addAll(views, progressBar, contentContainer, emptyView);
	}

	public View getContentContainer() {
		return contentContainer;
	}

	public TextView getEmptyView() {
		return emptyView;
	}

	/**
	 * Built once through collectViews, which subclasses extend, so call this only after bindViews;
	 * a later rebind does not refresh the cached list.
	 */
	public List<View> getViews() {
		if (views == null) {
			views = new ArrayList<View>();
			collectViews(views);
		}
		return views;
	}
}
