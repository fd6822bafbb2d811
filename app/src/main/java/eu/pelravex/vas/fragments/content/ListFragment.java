package eu.pelravex.vas.fragments.content;

import android.view.View;
import android.widget.ListView;

/**
 * Binds a list whose empty view shows the provider's text.
 */
public class ListFragment extends ErrorContentFragment {
	private TextProvider textProvider;
	private boolean forceReload;
	private boolean pagingEnabled = true;

	public ListFragment(TextProvider textProvider) {
		this.textProvider = textProvider;
	}

	@Override
	protected ContentHolder createHolder(int containerId) {
		// Must stay a ListContentHolder so the cast in getListHolder holds.
		return new ListContentHolder();
	}

	@Override
	public void bindView(View parent, int containerId) {
		super.bindView(parent, containerId);
		setText(textProvider.getText());
		// AdapterView shows this view in place of the list while its adapter is empty.
		getListView().setEmptyView(getEmptyView());
	}

	public void setText(CharSequence text) {
		getEmptyView().setText(text);
	}

	@Override
	public ContentHolder getHolder() {
		return getListHolder();
	}

	@Override
	public ErrorContentHolder getErrorHolder() {
		return getListHolder();
	}

	public ListContentHolder getListHolder() {
		// Calls super, because getErrorHolder is overridden here to route back to this method.
		return (ListContentHolder) super.getErrorHolder();
	}

	public ListView getListView() {
		return getListHolder().getListView();
	}

	/**
	 * Set before a load whose answer must replace the whole list: the shown rows and their cached
	 * images go before the answer's rows are bound. The list clears it when it reloads.
	 */
	public void setForceReload(boolean forceReload) {
		this.forceReload = forceReload;
	}

	public boolean isForceReload() {
		return forceReload;
	}

	/**
	 * With paging off the list asks for no further page: the first answer holds all its rows.
	 */
	public void setPagingEnabled(boolean pagingEnabled) {
		this.pagingEnabled = pagingEnabled;
	}

	public boolean isPagingEnabled() {
		return pagingEnabled;
	}
}
