/*
 * Reads one field of one instance reflectively, making it accessible first so private fields can
 * be read; ReflectionUtils.getFieldValue runs it through runPrivileged.
 */
package eu.pelravex.vas.utils;

import java.lang.reflect.Field;

final class FieldGetter implements ReflectionUtils.ReflectiveAction {

	final Field field;
	final Object instance;

	FieldGetter(final Field field, final Object instance) {
		this.field = field;
		this.instance = instance;
	}

	@Override
	public Object execute() throws IllegalAccessException {
		field.setAccessible(true);
		return field.get(instance);
	}
}
