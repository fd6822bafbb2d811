package eu.pelravex.vas.ui.widget.autocomplete;

/**
 * Carries a query to filter when posted to the main thread.
 */
class SuggestionQueryTask implements Runnable {
	final SuggestionCompleter completer;
	final String query;

	SuggestionQueryTask(SuggestionCompleter completer, String query) {
		this.completer = completer;
		this.query = query;
	}

	@Override
	public void run() {
		completer.filter(query);
	}
}
