/*
 * Fetches autocomplete suggestions for one AddressForm input through an OperationRunner. When the
 * completer asks for a suggestion, it runs the source with the form's current location and passes
 * itself as the ValueSetter. Any value later given to applyValue must be a Pair of items and a
 * string, which go on to addSuggestions.
 */
package eu.pelravex.vas.locations.address;

import android.util.Pair;

import eu.pelravex.form.ValueGetter;
import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.base.OperationRunner;
import eu.pelravex.vas.ui.widget.autocomplete.SuggestionCompleter;

import java.util.Collection;

class StreetSuggestionListener<S> extends SuggestionCompleter.SuggestionProvider<S> implements ValueSetter {
	private OperationRunner<Pair<Collection<S>, String>, AddressLocation> source;
	private ValueGetter<? extends AddressLocation> input;

	StreetSuggestionListener(OperationRunner<Pair<Collection<S>, String>, AddressLocation> source, ValueGetter<? extends AddressLocation> input) {
		this.source = source;
		this.input = input;
	}
	
	public void onPairSelected(Pair<Collection<S>,String> pair){
		addSuggestions(pair.first, pair.second);
	}

	@Override
	public void addSuggestion(String suggestion){
		// The suggestion string is not used; the runner sees only the location from the getter.
		source.run(this, input.getValue());
	}
	
	@Override
	public boolean shouldSuggest(int start, String query){
		// An empty field asks for nothing.
		return query.length() > 0;
	}
	
	@Override
	public String extractQuery(int start, String source){
		return source;
	}
	
	@Override
	public void applyValue(Object value) {
		onPairSelected((Pair<Collection<S>, String>) value);		
	}
	
}
