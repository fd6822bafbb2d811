/*
 * Converts between enum constants and their names, using the field's declared type to choose the
 * enum class.
 */
package eu.pelravex.vas.model.convert;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.android.utils.StringUtils;

import java.lang.reflect.Field;

public class EnumConverter implements ValueConverter<Enum<?>, String> {
	/**
	 * Empty text gives null. Other text must match a constant name exactly, or Enum.valueOf throws
	 * IllegalArgumentException.
	 */
	public static <E extends Enum<E>> E parseEnum(String value, Class<E> enumClass) {
		return StringUtils.isNotEmpty((CharSequence) value)? Enum.valueOf(enumClass, value): null;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public Enum<?> toLocal(String value, Field f) {
		return  parseEnum(value, (Class) ObjectUtils.uncheckedCast(f.getType()));
	}
	@Override
	public String toRemote(Enum<?> value) {
		return value == null? null: value.name();
	}
}
