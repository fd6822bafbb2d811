/*
 * Feeds an AutoCompleteTextView with suggestions gathered through a pluggable provider. Each text
 * change goes through requestSuggestions, which has the provider extract a query and look it up if
 * that query has not been seen before. The provider reports results back through addSuggestions,
 * which stores them in a growing set and a query history and posts a filter task to the main
 * thread. filter then loads every stored suggestion into the adapter and filters it by the current
 * text.
 */
package eu.pelravex.vas.ui.widget.autocomplete;

import android.text.Editable;
import android.widget.AutoCompleteTextView;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.input.TextWatcherAdapter;
import eu.pelravex.vas.adapters.AddAllArrayAdapter;
import eu.pelravex.vas.async.UiThreadExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class SuggestionCompleter<Suggestion> extends TextWatcherAdapter {
	public static abstract class SuggestionProvider<Suggestion> {
		/**
		 * Set only by setProvider; results reported while the provider is detached are dropped.
		 */
		private SuggestionCompleter<Suggestion> owner;

		private void setOwner(SuggestionCompleter<Suggestion> completer) {
			owner = completer;
		}

		public abstract boolean shouldSuggest(int minimalSuggestionLength, String text);

		public abstract String extractQuery(int minimalSuggestionLength, String text);

		public abstract void addSuggestion(String query);

		public void addSuggestions(Collection<? extends Suggestion> suggestions, String query) {
			if (owner != null) {
				owner.addSuggestions(suggestions, query);
			}
		}
	}

	/**
	 * Default provider that never suggests, so nothing is requested until a real provider is set.
	 */
	private static class EmptySuggestionProvider<Suggestion> extends SuggestionProvider<Suggestion> {
		@Override
		public boolean shouldSuggest(int minimalSuggestionLength, String text) {
			return false;
		}

		@Override
		public String extractQuery(int minimalSuggestionLength, String text) {
			return "";
		}

		@Override
		public void addSuggestion(String query) {
		}
	}

	public static interface SuggestionAdapterFactory<Suggestion> {
		AddAllArrayAdapter<Suggestion> createAdapter(Collection<Suggestion> suggestions);
	}

	private SuggestionProvider<Suggestion> provider = new EmptySuggestionProvider<Suggestion>();
	private AutoCompleteTextView textView;
	private Set<Suggestion> suggestions = new HashSet<Suggestion>();
	/**
	 * Lower-cased queries that already have results, so "Ber" and "BER" both count as "ber".
	 */
	private List<String> history = new LinkedList<String>();
	private SuggestionAdapterFactory<Suggestion> adapterFactory = null;
	private String lastQuery = null;
	private boolean enabled = true;

	public SuggestionCompleter(AutoCompleteTextView textView, SuggestionAdapterFactory<Suggestion> adapterFactory) {
		if (textView == null)
			throw new IllegalArgumentException("TextView cannot be null!");
		this.textView = textView;
		this.textView.addTextChangedListener(this);
		this.adapterFactory = adapterFactory;
	}

	public void setProvider(SuggestionProvider<Suggestion> provider) {
		// Detach the old provider first so that its late results no longer reach this completer.
		this.provider.setOwner(null);
		this.provider = provider == null ? new EmptySuggestionProvider<Suggestion>() : provider;
		this.provider.setOwner(this);
	}

	public void requestSuggestions(String text) {
		if (!enabled) {
			return;
		}
		int minimalSuggestionLength = textView.getThreshold();
		String query = provider.extractQuery(minimalSuggestionLength, text);
		// History is checked before shouldSuggest, so a query that is already known never reaches
		// the provider again.
		if (!history.contains(normalize(query)) && provider.shouldSuggest(minimalSuggestionLength, query)) {
			provider.addSuggestion(query);
		}
	}

	public void addSuggestions(Collection<? extends Suggestion> suggestions, String query) {
		recordSuggestions(suggestions, query);
		// Results are stored even when the query equals lastQuery, but only a new, non-null query
		// schedules a new filter pass.
		if (query != null && !query.equals(lastQuery)) {
			scheduleFilter(query);
		}
	}

	public void setSuggestionsEnabled(boolean suggestionsEnabled) {
		this.enabled = suggestionsEnabled;

		if (!enabled) {
			textView.setAdapter((AddAllArrayAdapter<String>) null);
		} else {
			textView.setAdapter(adapterFactory.createAdapter(new ArrayList<Suggestion>()));
			// Requests suggestions for the empty text, so a provider that accepts it can load
			// suggestions before anything is typed.
			requestSuggestions("");
		}
	}

	private void scheduleFilter(String query) {
		UiThreadExecutor.postOnMainThread(new SuggestionQueryTask(this, query));
	}

	private void recordSuggestions(Collection<? extends Suggestion> suggestions, String query) {
		// The collection must be non-null, because addAll throws otherwise.
		this.suggestions.addAll(suggestions);
		history.add(normalize(query));
	}

	final void filter(String query) {
		// called by the task posted from scheduleFilter; refreshes the adapter
		// with all suggestions collected so far
		lastQuery = query;

		@SuppressWarnings("unchecked")
		AddAllArrayAdapter<Suggestion> adapter = (AddAllArrayAdapter<Suggestion>) textView.getAdapter();

		if (adapter == null) {
			// The collected set is passed only for a query that StringUtils.isNotEmpty accepts;
			// otherwise the factory receives null.
			adapter = adapterFactory.createAdapter(StringUtils.isNotEmpty(query) ? suggestions : null);
			textView.setAdapter(adapter);
		} else {
			if (suggestions != null) {
				// Notification is off during clear and addAll, and the single notifyDataSetChanged
				// call below reports the result.
				adapter.setNotifyOnChange(false);

				adapter.clear();
				adapter.addAll(suggestions);
			}
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
			// Filters by the current trimmed text rather than by query, and the text view receives
			// the completion callback.
			adapter.getFilter().filter(StringUtils.toStringOrEmpty(textView.getText()).trim(),
					textView);
		}
	}

	private String normalize(String query) {
		return StringUtils.nullToEmpty(query).toLowerCase();
	}

	@Override
	public void afterTextChanged(Editable s) {
		requestSuggestions(s.toString());
	}
}
