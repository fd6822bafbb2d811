/*
 * Lists the location modes and gives each mode its own behaviour. Each mode writes a location
 * object into an attribute map and rebuilds one from a map. Each mode also derives one from an
 * android.location.Address, supplies an equality checker and wraps a retrieved string list as a
 * validation result. createMapResult is shared: it makes a fresh HashMap and lets the constant's
 * fillMap fill it. Every fillMap except NONE's casts the object to its mode's location type, so an
 * object built for another mode fails with ClassCastException.
 */
package eu.pelravex.vas.locations;

import android.location.Address;

import eu.pelravex.vas.base.EqualityChecker;
import eu.pelravex.vas.locations.address.AddressLocation;
import eu.pelravex.vas.locations.address.AddressLocationComparer;
import eu.pelravex.vas.locations.address.AddressValue;
import eu.pelravex.vas.locations.address.AvailableStreetCheck;
import eu.pelravex.vas.locations.address.StreetRecord;
import eu.pelravex.vas.locations.postcode.Postcode;
import eu.pelravex.vas.locations.postcode.PostcodeComparator;
import eu.pelravex.vas.locations.postcode.PostcodeLocalValidity;
import eu.pelravex.vas.locations.postcode.PostcodeModel;
import eu.pelravex.vas.locations.postcode.PostcodeValue;
import eu.pelravex.vas.locations.postcode.PostcodeWithTown;
import eu.pelravex.vas.locations.postcode.PostcodeWithTownModel;
import eu.pelravex.vas.locations.postcode.PostcodeWithTownValue;
import eu.pelravex.vas.locations.postcode.TownPostcodeValidity;
import eu.pelravex.vas.locations.town.SimpleTown;
import eu.pelravex.vas.locations.town.Town;
import eu.pelravex.vas.locations.town.TownComparer;
import eu.pelravex.vas.locations.town.TownEqualityComparer;
import eu.pelravex.vas.locations.town.TownMapModel;
import eu.pelravex.vas.utils.AddressUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Definiuje obslugiwane przez aplikacje liste modow lokalizacji
 *
 *
 */
public enum LocationMode {
	/**
	 * NONE carries no location data: its map stays empty, its comparator treats any two locations
	 * as equal, and an address yields null. A map yields a bare new Object rather than null.
	 */
	NONE {
		@Override
		protected void fillMap(Map<String, Object> map, Object location) {
		}

		@Override
		public EqualityChecker<?> createComparator() {
			return new AlwaysEqualComparator(this);
		}

		@Override
		public Object createLocationObject(Address address) {
			return null;
		}

		@Override
		public Object createLocationObject(Map<String, Object> source) {
			return new Object();
		}

		@Override
		public Object createValidationResult(List<String> retrieved) {
			return null;
		}
	},
	POSTCODE {
		@Override
		protected void fillMap(Map<String, Object> map, Object location) {
			PostcodeModel.writeTo((Postcode) location, map);
		}

		@Override
		public EqualityChecker<?> createComparator() {
			return PostcodeComparator.INSTANCE;
		}

		// Only the postal code is read; an address without one gives null, so a PostcodeValue is
		// never built with a null code.
		@Override
		public Object createLocationObject(Address address) {
			String postcode = address.getPostalCode();
			return postcode == null ? null : new PostcodeValue(postcode);
		}

		@Override
		public Object createLocationObject(Map<String, Object> mapResult) {
			return new PostcodeModel(mapResult);
		}

		@Override
		public Object createValidationResult(List<String> retrieved) {
			return new PostcodeLocalValidity(retrieved);
		}
	},
	POSTCODE_WITH_TOWN {
		@Override
		protected void fillMap(Map<String, Object> map, Object location) {
			PostcodeWithTownModel.writeTo((PostcodeWithTown) location, map);
		}

		// This mode compares locations with the town comparer, not the postcode comparer.
		@Override
		public EqualityChecker<?> createComparator() {
			return TownComparer.INSTANCE;
		}

		@Override
		public Object createLocationObject(Address address) {
			String town = AddressUtils.getDisplayAddress(address);
			// Only a missing postal code returns null; a null display town still produces a value
			// with a null town.
			String postcode = address.getPostalCode();
			return postcode == null ? null : new PostcodeWithTownValue(postcode, town);
		}

		@Override
		public Object createLocationObject(Map<String, Object> mapResult) {
			return new PostcodeWithTownModel(mapResult);
		}

		@Override
		public Object createValidationResult(List<String> retrieved) {
			return new TownPostcodeValidity(retrieved);
		}
	},
	ADDRESS_WITH_STREET_CHOICE {
		@Override
		protected void fillMap(Map<String, Object> map, Object location) {
			StreetRecord.putLocation((AddressLocation) location, map);
		}

		@Override
		public EqualityChecker<?> createComparator() {
			return AddressLocationComparer.INSTANCE;
		}

		@Override
		public Object createLocationObject(Address address) {
			// A value is built when at least one of town, street or street number
			// (subThoroughfare) is present, and the third argument is always null. For example,
			// town null, street "Main" and number null give AddressValue(null, "Main", null,
			// null). All three null give null.
			String town = AddressUtils.getDisplayAddress(address);
			String street = AddressUtils.getStreetName(address);
			String subThoroughfare = address.getSubThoroughfare();
			return town != null || street != null || subThoroughfare != null ? new AddressValue(town, street, null, subThoroughfare) : null;
		}

		@Override
		public Object createLocationObject(Map<String, Object> mapResult) {
			return new StreetRecord(mapResult);
		}

		@Override
		public Object createValidationResult(List<String> retrieved) {
			return new AvailableStreetCheck(retrieved);
		}
	},
	TOWN_CHOICE {
		@Override
		protected void fillMap(Map<String, Object> map, Object location) {
			TownMapModel.putTown((Town) location, map);
		}

		@Override
		public EqualityChecker<?> createComparator() {
			return TownEqualityComparer.INSTANCE;
		}

		@Override
		public Object createLocationObject(Address address) {
			// Only the display town is used; a missing town gives null.
			String town = AddressUtils.getDisplayAddress(address);
			return town != null ? new SimpleTown(town) : null;
		}

		@Override
		public Object createLocationObject(Map<String, Object> mapResult) {
			return new TownMapModel(mapResult);
		}

		// Like NONE, TOWN_CHOICE produces no validation result.
		@Override
		public Object createValidationResult(List<String> retrieved) {
			return null;
		}
	};

	/**
	 * Zapisuje obiekt lokalizacji w postaci obiektu {@link Map}
	 *
	 * @param location lokalizacja do zapisania
	 * @return lokalizacja w postaci obiektu {@link Map}
	 */
	public Map<String, Object> createMapResult(Object location) {
		// Each call gets a new map, so results of separate calls share no state; for NONE the map
		// comes back empty.
		final Map<String, Object> map = new HashMap<String, Object>();
		fillMap(map, location);
		return map;
	}

	protected abstract void fillMap(Map<String, Object> map, Object location);

	/**
	 * Tworzy obiekt porownujacy obiekty lokalizacji danego trybu
	 * @return obiekt porownujacy lokalizacje
	 */
	public abstract EqualityChecker<?> createComparator();

	/**
	 * Tworzy obiekt lokalizacji na podstawie mapy atrybutow
	 * @param source mapa atrybutow, z ktorych maja byc zainicjalizowane dane obiektu lokalizacji
	 * @return obiekt lokalizacji utworzony na podstawie dostarczonych danych
	 */
	public abstract Object createLocationObject(Map<String, Object> source);

	/**
	 * Tworzy obiekt lokalizacji na podstawie adresu
	 * @param address adres
	 * @return obiekt lokalizacji lub {@code null}, gdy adres nie zawiera potrzebnych danych
	 */
	public abstract Object createLocationObject(Address address);

	/**
	 * Tworzy wynik walidacji lokalizacji na podstawie otrzymanej listy
	 * @return wynik walidacji lub {@code null}
	 */
	public abstract Object createValidationResult(List<String> retrieved);
}
