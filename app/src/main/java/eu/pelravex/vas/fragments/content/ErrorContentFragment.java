/*
 * Adds an error container to content switching. createHolder yields an ErrorContentHolder,
 * getHolder returns it cast, and refresh shows the error container against the holder's other
 * views.
 */
package eu.pelravex.vas.fragments.content;

import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.vas.operations.Refreshable;

public class ErrorContentFragment extends ContentFragment implements Refreshable {
	private ViewGroup findErrorContainer() {
		return getErrorHolder().getErrorContainer();
	}

	@Override
	protected ContentHolder createHolder(int containerId) {
		return new ErrorContentHolder(containerId);
	}

	@Override
	public ContentHolder getHolder() {
		return getErrorHolder();
	}

	public ErrorContentHolder getErrorHolder() {
		return (ErrorContentHolder) super.getHolder();
	}

	@Override
	public void refresh() {
		setViewsShown(true, findErrorContainer());
	}
}
