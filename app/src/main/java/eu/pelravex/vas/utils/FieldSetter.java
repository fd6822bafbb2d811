/*
 * Writes newValue into one field of one instance after making the field accessible; it returns
 * null, so ReflectionUtils.setFieldValue hands nothing back to callers.
 */
package eu.pelravex.vas.utils;

import java.lang.reflect.Field;

final class FieldSetter implements ReflectionUtils.ReflectiveAction {

	final Field field;
	final Object instance;
	final Object newValue;

	FieldSetter(final Field field, final Object instance, final Object newValue) {
		this.field = field;
		this.instance = instance;
		this.newValue = newValue;
	}

	@Override
	public Object execute() throws IllegalAccessException {
		field.setAccessible(true);
		field.set(instance, newValue);
		return null;
	}
}
