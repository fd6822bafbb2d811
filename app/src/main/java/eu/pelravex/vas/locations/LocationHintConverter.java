package eu.pelravex.vas.locations;

import eu.pelravex.vas.locations.model.LocationFieldHints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Konwertuje podpowiedzi lokalizacji na obiekty danych zrozumiale dla klasy dziedziczacej.
 *
 * @param <DataType> Obiekt reprezentujacy lokalizacje zrozumiala dla danego kontrolera lokalizacji
 *
 */
public abstract class LocationHintConverter<DataType> {
	protected abstract DataType convertValue(Object object);

	/**
	 * One value per hint, in hint order; whatever convertValue returns, including null, is added.
	 */
	protected List<DataType> convertHints(Collection<LocationFieldHints.Hint> list) {
		List<DataType> values = new ArrayList<DataType>(list.size());
		for (LocationFieldHints.Hint hint : list) {
			values.add(convertValue(hint.getValue()));
		}
		return values;
	}
}
