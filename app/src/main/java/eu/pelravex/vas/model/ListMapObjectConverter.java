/*
 * Converts a list of objects to a list of maps and back, one element at a time, using the static
 * helpers of MapObjectConverter. A null list stays null in both directions. Going back to objects,
 * the element class is taken from the generic type declared on the target field.
 */
package eu.pelravex.vas.model;

import eu.pelravex.vas.model.convert.ValueConverter;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * {@link ValueConverter} that converts List&lt;Object&gt; to
 * List&lt;Map&lt;String, Object&gt;&gt; and back, element by element, using
 * {@link MapObjectConverter}.
 */
public class ListMapObjectConverter implements ValueConverter<List<Object>, List<Map<String, Object>>> {

    @Override
    public List<Map<String, Object>> toRemote(List<Object> val) {
	if (val == null) {
	    return null;
	} else {
	    List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
	    for (Object o : val) {
		// A null element becomes a null map, since toMap returns null for null.
		result.add(MapObjectConverter.toMap(o));
	    }
	    return result;
	}
    }

    @Override
    public List<Object> toLocal(List<Map<String, Object>> val, Field field) {
	if (val == null) {
	    return null;
	}
	// The field must be declared with a type argument, such as List<Foo>; a raw List is not a
	// ParameterizedType and this cast throws.
	ParameterizedType listType = (ParameterizedType) field.getGenericType();
	// The argument must be a plain class, because each element is built with that class's
	// no-argument constructor.
	Class<?> listContentsType = (Class<?>) listType.getActualTypeArguments()[0];
	List<Object> result = new ArrayList<Object>();
	for (Map<String, Object> o : val) {
	    result.add(MapObjectConverter.fromMap(o, listContentsType));
	}
	return result;
    }
}
