/*
 * Turns a LocationSuggestions result into NamedValue items in suggestion order. Each suggestion's
 * name is paired with a location object that the given LocationMode rebuilds from the suggestion's
 * attribute map. The whole list goes to the target setter in one applyValue call, even when it is
 * empty.
 */
package eu.pelravex.vas.locations;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.locations.model.LocationSuggestions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Tworzy liste nazwanych obiektow lokalizacji z otrzymanych sugestii.
 *
 */
public class LocationSuggestionsHandler<T> implements Consumer<LocationSuggestions> {
	private ValueSetter<Collection<NamedValue<T>>> target;
	private LocationMode mode;

	public LocationSuggestionsHandler(ValueSetter<Collection<NamedValue<T>>> target, LocationMode mode) {
		this.target = target;
		this.mode = mode;
	}

	public void handleSuggestions(LocationSuggestions result) {
		List<LocationSuggestions.Location> suggestions = result.getSuggestions();
		List<NamedValue<T>> models = new ArrayList<NamedValue<T>>(suggestions.size());
		for (LocationSuggestions.Location suggestion : suggestions) {
			// The mode decides the runtime type of each value, so it must yield objects usable as
			// T by whoever consumes the list.
			models.add(new NamedValue(suggestion.getName(), mode.createLocationObject(suggestion.getLocation())));
		}
		target.applyValue(models);
	}

	@Override
	public void accept(LocationSuggestions value) {
		handleSuggestions(value);
	}
}
