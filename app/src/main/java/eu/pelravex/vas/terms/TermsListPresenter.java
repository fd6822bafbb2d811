/*
 * Shows the entries of a Terms object as a non-scrolling list and reports clicks on single
 * entries. setTerms maps each entry through the TermsItemMapper and replaces the adapter's rows.
 * createView builds a list view on the same adapter, with this presenter as its click listener.
 * Clicks pass the clicked entry to the optional TermsItemClickListener. accept and transform let
 * the terms be set and read back as a plain Object.
 */
package eu.pelravex.vas.terms;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.adapters.ItemListAdapter;
import eu.pelravex.vas.list.ClickableList;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.staticcontent.image.ImageCacheProvider;
import eu.pelravex.vas.terms.model.Terms;
import eu.pelravex.vas.ui.SelfTransformer;
import eu.pelravex.vas.ui.widget.NonScrollableListView;

import java.util.LinkedList;
import java.util.List;

/**
 * Provides view to display single Terms
 *
 *
 */
public class TermsListPresenter implements ClickableList.OnItemClickListener, SelfTransformer {

	private ItemListAdapter adapter;

	private TermsItemClickListener listener;

	private Terms terms;

	private TermsItemMapper mapper;

	public TermsListPresenter(ImageCacheProvider imageCache, TermsItemMapper mapper) {
		this(imageCache, mapper, null);
	}

	public TermsListPresenter(ImageCacheProvider imageCache, TermsItemMapper mapper, TermsItemClickListener listener) {
		this.listener = listener;
		adapter = new ItemListAdapter(imageCache);
		this.mapper = mapper;
	}

	/**
	 * Create view
	 */
	@Override
	public View createView(Context cxt) {
		NonScrollableListView view = new NonScrollableListView(cxt, null);
		view.setOnItemClickListener(this);
		// Every view created here shares this one adapter, so setTerms updates all of them.
		view.setAdapter(adapter);
		return view;
	}

	public Terms getTerms() {
		return terms;
	}

	@Override
	public void initialize(StyleNode styleNode) {
		adapter.onStyleReady(styleNode);
	}

	/**
	 * Callback fired from the list when terms are clicked
	 */
	@Override
	public void onItemClick(ClickableList parent, View view, int position) {
		// A null listener, or a position at or beyond the item count, makes the click do nothing.
		if (listener != null && adapter != null && adapter.getCount() > position) {
			// The cast relies on the adapter's getItem returning the entry itself for that row.
			Terms.SingleTerms terms = (Terms.SingleTerms) adapter.getItem(position);
			listener.onTermsEntryClicked(terms);
		}
	}

	public void setTerms(Terms terms) {
		this.terms = terms;
		// terms must not be null, because its entries are read straight away.
		List<Terms.SingleTerms> list = terms.getEntries();
		final List<BaseListItem> items = new LinkedList<>();
		for (Terms.SingleTerms singleTerms : list) {
			items.add(mapper.createListItem(singleTerms));
		}
		// Replaces all rows rather than appending, so two calls leave only the second terms'
		// entries.
		adapter.replaceItems(items);
	}

	public void setListener(TermsItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void accept(Object afterValue) {
		// The value must be a Terms object or null; any other type fails this cast.
		setTerms((Terms) afterValue);
	}

	@Override
	public Object transform() {
		return getTerms();
	}

}
