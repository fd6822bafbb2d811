/*
 * Switches a screen among its progress bar, content container and other holder views. bindView
 * creates the holder through createHolder and binds it to the layout. It must run before any other
 * call, since the holder is null until then. Each show call passes the holder's full view list and
 * the target view to setVisibleViews.
 */
package eu.pelravex.vas.fragments.content;

import android.view.View;
import android.widget.TextView;

import eu.pelravex.vas.ui.Toggleable;
import eu.pelravex.vas.ui.ViewAnimator;

public class ContentFragment extends ViewAnimator implements Toggleable {
	private ContentHolder holder;

	public TextView getEmptyView() {
		return holder.getEmptyView();
	}

	protected ContentHolder createHolder(int containerId) {
		return new ContentHolder(containerId);
	}

	public void bindViews(View contentView) {
		bindView(contentView, ContentHolder.defaultContainerId);
	}

	public void bindView(View contentView, int containerId) {
		initAnimations(contentView.getContext());
		// Subclasses override createHolder to look up extra views.
		holder = createHolder(containerId);
		holder.bindViews(contentView);
	}

	public void setProgressShown(boolean shown) {
		setVisibleViews(shown, holder.getViews(), getHolder().getProgressBar());
	}

	protected void setViewsShown(boolean shown, View... views) {
		setVisibleViews(shown, getHolder().getViews(), views);
	}

	public ContentHolder getHolder() {
		return holder;
	}

	public void setContentShown(boolean shown) {
		setVisibleViews(shown, holder.getViews(), getHolder().getContentContainer());
	}

	@Override
	public void start() {
		setProgressShown(false);
	}

	@Override
	public void stop() {
		setContentShown(true);
	}
}
