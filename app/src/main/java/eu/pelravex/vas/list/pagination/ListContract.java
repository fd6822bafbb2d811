/*
 * View contract for a paged list: it receives the items together with their page info, and reports
 * row clicks by position.
 */
package eu.pelravex.vas.list.pagination;

import android.view.View;

import eu.pelravex.form.StyledFormView;
import eu.pelravex.vas.list.items.BaseListItem;

import java.util.List;

public interface ListContract extends StyledFormView {

	void setItems(List<BaseListItem> baseItems, PageInfo pageInfo);

	public interface ItemClickListener {
		void onItemClick(View view, int position);
	}

	void setItemClickListener(ItemClickListener listener);
}
