/*
 * Default Column converter, which returns values unchanged in both directions and ignores the
 * field.
 */
package eu.pelravex.vas.model.convert;

import java.lang.reflect.Field;

public final class IdentityFieldConverter implements ValueConverter<Object, Object> {

	@Override
	public Object toRemote(Object value) {
		return value;
	}

	@Override
	public Object toLocal(Object value, Field f) {
		return value;
	}
}
