/*
 * Base for list views that show a text when empty. createView builds the layout, fills the text
 * view with a phrase derived from the page size, lets the subclass set up its list, and then hides
 * the text. initialize styles the text from the "EmptyText" style child and hands the "List" child
 * to the subclass.
 */
package eu.pelravex.vas.list.pagination;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.form.ViewSupplier;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.utils.ResourceUtils;

public abstract class EmptyTextListPresenter implements ListContract {

	private ViewSupplier viewFactory;

	private AppContext context;

	private TextView emptyText;

	private int pageSize;

	public EmptyTextListPresenter(ViewSupplier viewFactory, AppContext context, int pageSize) {
		this.viewFactory = viewFactory;
		this.context = context;
		this.pageSize = pageSize;
	}

	@Override
	public View createView(Context context) {
		View created = viewFactory.createView(context);
		emptyText = (TextView) created.findViewById(android.R.id.empty);
		emptyText.setText(ResourceUtils.getPhrase(pageSize, this.context));
		onViewCreated(created);
		// Hidden only after onViewCreated, which may register the text as the list's empty view.
		// It stays hidden until the list changes the empty view's visibility.
		emptyText.setVisibility(View.GONE);
		return created;
	}

	protected TextView getEmptyText() {
		return emptyText;
	}

	protected abstract void onViewCreated(View view);

	@Override
	public void initialize(StyleNode styles) {
		// Must follow createView, because emptyText is only assigned there.
		styles.child("EmptyText").getStyleable(TextColorStyle.class).apply(emptyText);
		applyListStyle(styles.child("List"));
	}

	protected abstract void applyListStyle(StyleNode styles);

}
