package eu.pelravex.vas.ui;

import eu.pelravex.android.style.Named;

/**
 * Domyślna implementacja formatera, która zwraca tekst z metody <code>getName()</code>
 * reprezentacji.
 */
public class StyleNameFormatter implements TextFormatter<Named> {
	/**
	 * The formatter holds no state, so this shared instance can be reused anywhere.
	 */
	public static final StyleNameFormatter INSTANCE = new StyleNameFormatter();
	
	@Override
	public CharSequence format(Named data) {
		return data.getName();
	}
}
