package eu.pelravex.vas.model.convert;

import java.lang.reflect.Field;

/**
 * Default Column converter. It passes values through unchanged both ways.
 */
public final class IdentityFieldConverter implements ValueConverter<Object, Object> {

	@Override
	public Object serialize(Object value) {
		return value;
	}

	@Override
	public Object deserialize(Object value, Field f) {
		return value;
	}
}
