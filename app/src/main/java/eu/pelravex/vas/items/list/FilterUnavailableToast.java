/*
 * Handles an unavailable filter by showing a long toast, clearing all filter params of the
 * provider's params, then refreshing the screen.
 */
package eu.pelravex.vas.items.list;

import android.widget.Toast;

import eu.pelravex.vas.R;
import eu.pelravex.vas.base.Refreshable;
import eu.pelravex.vas.system.VasContext;

public class FilterUnavailableToast implements FilterUnavailableListener {

	private ParamsProvider presenter;
	private Refreshable base;

	protected FilterUnavailableToast(ParamsProvider presenter, Refreshable base) {
		this.presenter = presenter;
		this.base = base;
	}

	@Override
	public void onFilterUnavailable() {
		Toast.makeText(VasContext.getInstance(), R.string.categories_filter_unavailable, Toast.LENGTH_LONG).show();
		// Filters are cleared before the refresh so that the reload runs without the filter that
		// failed.
		presenter.getParams().getFilterParams().clear();
		base.refresh();
	}

}
