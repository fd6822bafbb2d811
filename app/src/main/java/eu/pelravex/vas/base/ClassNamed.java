/*
 * Supplies a name equal to the runtime class's fully qualified name, so each subclass reports its
 * own class.
 */
package eu.pelravex.vas.base;

import eu.pelravex.android.style.Named;

public class ClassNamed implements Named {

	@Override
	public String getName() {
		return getClass().getName();
	}

}
