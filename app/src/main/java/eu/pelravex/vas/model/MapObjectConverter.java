package eu.pelravex.vas.model;

import eu.pelravex.vas.model.convert.AnnotationScanner;
import eu.pelravex.vas.model.convert.ValueConverter;
import eu.pelravex.vas.utils.ReflectionUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Converts objects to maps of their column values and back.
 */
public class MapObjectConverter implements ValueConverter<Object, Object> {
    @Override
    public Object toLocal(Object value, Field field) {
	return deserialize((Map) value, field);
    }

    @Override
    public Object toRemote(Object value) {
	return serialize(value);
    }

    /**
     * Deserializes given input value to an object of the field's type.
     * 
     * @param o
     *            value to convert
     * @param field
     *            target field of this value
     * @return deserialized object
     */
    public Object deserialize(Map<String, Object> o, Field field) {
	return fromMap(o, field.getType());
    }

    /**
     * Serializes given object to map.
     * 
     * @param o
     *            object to convert
     * @return serialized object
     */
    public Map<String, Object> serialize(Object o) {
	return toMap(o);
    }

    /**
     * Serializes given java object to a Map object
     * 
     * @param o
     *            object to be serialized
     * @return if given o is null also null, else Map
     */
    public static Map<String, Object> toMap(Object o) {
	if (o == null) {
	    return null;
	}
	Class<?> clazz = o.getClass();

	// Keys come from the class's column names, not its Java field names.
	Set<Map.Entry<String, Field>> entrySet = AnnotationScanner.getColumnMap(clazz).entrySet();
	Map<String, Object> result = new HashMap<String, Object>();
	Object val;
	for (Map.Entry<String, Field> e : entrySet) {
	    try {
		Field field = e.getValue();
		val = ReflectionUtils.getFieldValue(field, o);
		// Null values are stored as null without calling the converter.
		if (val != null) {
		    ValueConverter<Object, Object> converter = AnnotationScanner.getConverter(field);
		    val = converter.toRemote(val);
		}
		result.put(e.getKey(), val);
	    } catch (Exception ex) {
		// Any failure names the column and class, wrapped in ConversionException2.
		throw new ValueConverter.ConversionException2("Serialize exception for field " + e.getKey() + " in class " + clazz.getSimpleName(), ex);
	    }
	}

	return result;
    }

    /**
     * Deserializes given Map to java object. It allocates target object with
     * give t type.
     * 
     * @param m
     *            Map object to be converted to java object
     * @param t
     *            target object type (must have empty constructor)
     * @return target object
     */
    public static <T> T fromMap(Map<String, Object> m, Class<T> t) {
	if (m == null) {
	    return null;
	}
	Map<String, Field> columnMap = AnnotationScanner.getColumnMap(t);
	Set<Map.Entry<String, Object>> entrySet = m.entrySet();
	Object result;
	try {
	    // The target type needs an accessible no-argument constructor.
	    result = t.newInstance();
	    Field field;
	    // Only keys present in the map are set; other fields keep their defaults.
	    for (Map.Entry<String, Object> entry : entrySet) {
		field = columnMap.get(entry.getKey());
		ReflectionUtils.setFieldValue(result, convertEntry(entry, field), field);
	    }
	    // Post-fill methods run only after every entry is set, so they see the filled object.
	    ReflectionUtils.invokeAll(result, AnnotationScanner.getPostFillMethods(t));
	} catch (Exception e) {
	    // Any failure, including from post-fill methods, is wrapped with the class name.
	    throw new ValueConverter.ConversionException2("Deserialize exception in class " + t.getSimpleName(), e);
	}
	return (T) result;
    }

    private static Object convertEntry(Map.Entry<String, Object> entry, Field field) throws ModelException, IllegalAccessException,
	    InstantiationException {
	Object val = entry.getValue();
	// String values are first parsed by the XmlDataType of the field's type, and the field's
	// converter then gets the parsed value.
	if (val instanceof String) {
	    XmlDataType converter = XmlDataType.getTypeOfClass(field.getType());
	    val = converter.getValue((String) val);
	}
	ValueConverter<Object, Object> converter = AnnotationScanner.getConverter(field);
	return converter.toLocal(val, field);
    }

}
