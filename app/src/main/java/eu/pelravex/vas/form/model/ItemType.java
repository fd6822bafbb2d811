package eu.pelravex.vas.form.model;

import eu.pelravex.vas.model.XmlDataType;
import eu.pelravex.vas.ui.image.FileDrawableProvider;

/**
 * Enumeracja reprezentująca zbiór dostępnych pól dla formularza dynamicznego.
 * <p>
 * Pole w wersji dynamicznej musi jednocześnie spełniać definicję {@link XmlDataType}, żeby zostać zdeserializowanym.
 * @see XmlDataType
 */
public enum ItemType {
	STRING(XmlDataType.INT),
	LONG(XmlDataType.LONG, XmlDataType.LONG),
	FLOAT(XmlDataType.REAL, XmlDataType.REAL),
	DATETIME(XmlDataType.DT, XmlDataType.DT),
	DATE(XmlDataType.DT, XmlDataType.DT),
	TIME(XmlDataType.DT, XmlDataType.DT),
	/**
	 * BOOL has no limit type, so a boolean field never has bounds.
	 */
	BOOL(XmlDataType.BOOL, null),
	/**
	 * Wraps the value as a file path. The value must be a String, or the cast fails.
	 */
	IMAGE(XmlDataType.INT) {
		@Override
		public Object getProperValue(Object src) {
			return new FileDrawableProvider((String)src);
		}
	},
	CHOICE(XmlDataType.INT),
	PASSWORD(XmlDataType.INT),
	SINGLE_CHOICE(XmlDataType.INT);


	/**
	 * Typ używany do ustawienia wartości domyślnie widocznej w textboxie.
	 */
	private XmlDataType dataType;
	/**
	 * Typ używany do ustawienia dolnej i górnej granicy dla pola.
	 */
	private XmlDataType limitType;

	ItemType(XmlDataType dataType) {
		this.limitType = dataType;
	}

	ItemType(XmlDataType dataType, XmlDataType limitType) {
		this.dataType = dataType;
		this.limitType = limitType;
	}

	/**
	 * Both multi and single choice count as choice types.
	 */
	public static boolean isChoiceType(ItemType type) {
		return type == CHOICE || type == SINGLE_CHOICE;
	}

	XmlDataType getDataType() {
		return dataType;
	}

	/**
	 * Metoda konwertrująca string na odpowiedni typ. Używana do deserializacji.
	 *
	 * @param dimensional parametr z XML'a zawierający informacje o charakterze górnej lub dolnej granicy.
	 * @return wartość odpowiedniego typu danego itemType'a, wyciągnięta z dimensional, lub null, jeśli typ granicy nie jest określony.
	 */
	public Object getLimitValue(String dimensional) {
		// With no limit type, the input is ignored and null is returned.
		return limitType != null ? limitType.getValue(dimensional) : null;
	}

	/**
	 * Metoda konwertująca parametr na typ zwracany przez {@link #dataType}.
	 *
	 * @param value parametr posiadający żądaną wartość. Typ wejściowy powinien być zadeklarowany w obiekcie parametru
	 * albo być {@link String}.
	 * @return zwraca dokładnie same parametry, jeśli nie udało się dokonać konwersji lub obiekt zadeklarowany w
	 * {@link #dataType}, wyciągnięty z parametru.
	 */
	public Object getProperValue(Object value) {
		// Converts only Strings, and only when a data type is set. Anything else, such as an
		// already converted value, comes back unchanged.
		return dataType != null && value instanceof String ? dataType.getValue((String) value) : value;
	}
}
