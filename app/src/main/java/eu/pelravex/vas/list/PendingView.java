/*
 * Builds and toggles the view a list shows while it loads, which holds an error message, an error
 * button and a progress bar from one layout. The layout is inflated lazily on the first start or
 * getView. start then hides the progress bar, and stop or refresh hide the error message and
 * button.
 */
package eu.pelravex.vas.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.R;
import eu.pelravex.vas.fragments.ViewProvider;
import eu.pelravex.vas.operations.Refreshable;
import eu.pelravex.vas.ui.Toggleable;
import eu.pelravex.vas.ui.ViewAnimator;

import java.util.Arrays;
import java.util.List;

/**
 * Klasa obslugujaca init i zmiane stanu widoku listy jaki
 * bedzie widoczny w czasie ladowania
 */
public class PendingView implements ViewProvider, Refreshable, Toggleable {
	private ViewGroup viewGroup;
	private List<View> views;

	private ViewAnimator visibilityHelper = new ViewAnimator();

	private Context context;

	public PendingView(Context ctx) {
		this.context = ctx;
	}

	private void hideViews(View... v) {
		visibilityHelper.setVisibleViews(false, views, v);
	}

	private void ensureInflated() {
		if (viewGroup == null) {
			viewGroup = (ViewGroup) View.inflate(context, R.layout.list_pending_view, null);
			visibilityHelper.initAnimations(context);

			// Order matters: index 0 is the error message, 1 the button and 2 the progress bar,
			// because hideProgress and refresh read them by position.
			views = Arrays.asList(viewGroup.findViewById(R.id.fragment_error_message),
					viewGroup.findViewById(R.id.fragment_error_button),
					viewGroup.findViewById(R.id.progress_bar));
		}
	}

	private void hideProgress() {
		hideViews(views.get(2));
	}

	@Override
	public View getView() {
		return getViewGroup();
	}

	public ViewGroup getViewGroup() {
		// Each call runs start again, so the progress bar is hidden every time the view is
		// fetched.
		start();
		return viewGroup;
	}

	@Override
	public void start() {
		ensureInflated();
		hideProgress();
	}

	@Override
	public void stop() {
		refresh();
	}

	/**
	 * Needs start or getView to have run first, because views stays null until ensureInflated
	 * fills it.
	 */
	@Override
	public void refresh() {
		hideViews(views.get(0), views.get(1));
	}
}
