/*
 * Reads annotations from a class's fields and methods by reflection and caches the results per
 * class in four static maps, so each class is normally scanned once. getColumnMap indexes Column
 * fields by name. getDataTableFieldMap and getDataTableMethodMap index DataTableField fields and
 * DataTableMethod methods by table name, wrapping each in a MemberAnnotation. getPostFillMethods
 * collects PostFill methods in scan order. The caches are plain HashMaps without synchronization,
 * and a scan that throws stores nothing, so the next call scans again.
 */
package eu.pelravex.vas.model.convert;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.vas.model.ModelException;
import eu.pelravex.vas.utils.ReflectionUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AnnotationScanner {
	private static final Map<Class, Map<String, Field>> fieldCache = new HashMap<Class, Map<String, Field>>();
	private static final Map<Class, Map<String, MemberAnnotation<Field, DataTableField>>> dataTableFieldCache =
			new HashMap<Class, Map<String, MemberAnnotation<Field, DataTableField>>>();
	private static final Map<Class, List<Method>> postFillCache = new HashMap<Class, List<Method>>();
	private static final Map<Class, Map<String, MemberAnnotation<Method, DataTableMethod>>> dataTableMethodCache =
			new HashMap<Class, Map<String, MemberAnnotation<Method, DataTableMethod>>>();

	/**
	 * Creates a new converter on each call through the converter class's no-argument constructor.
	 * The field must carry Column, or the annotation lookup yields null before the instance is
	 * made.
	 */
	public static ValueConverter<Object, Object> getConverter(Field f)
			throws ModelException, IllegalAccessException, InstantiationException {
		ValueConverter<Object, Object>  u = ObjectUtils.<ValueConverter<Object, Object>>uncheckedCast(f.getAnnotation(Column.class).converter().newInstance());
		if(u == null) throw new ModelException("Cannot create converter class.");
		return u;
	}

	/**
	 * When two fields share a name, the last one in getAllFields order wins. An empty name throws
	 * before the map is cached.
	 */
	public static Map<String, Field> getColumnMap(Class<?> clazz){
		Map<String, Field> result = fieldCache.get(clazz);

		if (result == null) {
			result = new HashMap<String, Field>();

			for (Field f : ReflectionUtils.getAllFields(clazz)) {
				Column r = f.getAnnotation(Column.class);
				if (r != null) {
					String name = r.name();
					if (name.length() > 0) {
						result.put(name, f);
					} else {
						throw new IllegalStateException("Column name cannot be empty at field " + f.getName() + ", class " + clazz.getName());
					}
				}
			}

			fieldCache.put(clazz, result);
		}

		return result;
	}

	/**
	 * Shared by the field and method scans. A repeated table name overwrites the earlier entry,
	 * and an empty name throws ModelException naming the member and its declaring class.
	 */
	private static <M extends Member, A extends Annotation> void putAnnotatedMember(
			String tableName, Map<String, MemberAnnotation<M, A>> map, M member, A annotation,
			Class<?> recordClass, FieldType fieldType, boolean readByMethod) throws ModelException {
		if (tableName.length() > 0) {
			map.put(tableName, new MemberAnnotation<M, A>(member, annotation, tableName, recordClass, fieldType, readByMethod));
		} else {
			throw new ModelException("Table name cannot be empty at member " + member.getName() + ", class " + member.getDeclaringClass().getName());
		}
	}

	/**
	 * Each entry records the field's table name, record type, FieldType and readByMethod flag,
	 * keyed by table name.
	 */
	public static Map<String, MemberAnnotation<Field, DataTableField>> getDataTableFieldMap(Class<?> clazz) throws ModelException {
		Map<String, MemberAnnotation<Field, DataTableField>> result = dataTableFieldCache.get(clazz);

		if (result == null) {
			result = new HashMap<String, MemberAnnotation<Field, DataTableField>>();

			for (Field f : ReflectionUtils.getAllFields(clazz)) {
				DataTableField r = f.getAnnotation(DataTableField.class);
				if (r != null) {
					putAnnotatedMember(r.table(), result, f, r, r.type(), r.fieldType(), r.readByMethod());
				}
			}

			dataTableFieldCache.put(clazz, result);
		}

		return result;
	}

	/**
	 * Methods come back in getAllMethods order. An empty list is also cached, so a class without
	 * PostFill methods is not scanned again.
	 */
	public static List<Method> getPostFillMethods(Class<?> clazz){
		List<Method> result = postFillCache.get(clazz);

		if (result == null) {
			result = new LinkedList<Method>();

			for (Method m : ReflectionUtils.getAllMethods(clazz)) {
				PostFill r = m.getAnnotation(PostFill.class);
				if (r != null) {
					result.add(m);
				}
			}

			postFillCache.put(clazz, result);
		}

		return result;
	}

	public static Map<String, MemberAnnotation<Method, DataTableMethod>> getDataTableMethodMap(Class<?> clazz) throws ModelException {
		Map<String, MemberAnnotation<Method, DataTableMethod>> result = dataTableMethodCache.get(clazz);

		if (result == null) {
			result = new HashMap<String, MemberAnnotation<Method, DataTableMethod>>();

			for (Method m : ReflectionUtils.getAllMethods(clazz)) {
				DataTableMethod r = m.getAnnotation(DataTableMethod.class);
				if (r != null) {
					// readByMethod is always false here; that flag only comes from DataTableField.
					putAnnotatedMember(r.table(), result, m, r, r.type(), r.fieldType(), false);
				}
			}

			dataTableMethodCache.put(clazz, result);
		}

		return result;
	}

	/**
	 * Read-only holder pairing a member with its annotation and the values taken from it, so
	 * callers need not read the annotation again.
	 */
	public static class MemberAnnotation<M extends Member, A extends Annotation> {
		private M member;
		private A annotation;
		private String tableName;
		private Class<?> recordClass;
		private FieldType fieldType;
		private boolean readByMethod;

		public MemberAnnotation(M member, A annotation, String tableName, Class<?> recordClass, FieldType fieldType,
				boolean readByMethod) {
			this.member = member;
			this.annotation = annotation;
			this.tableName = tableName;
			this.recordClass = recordClass;
			this.fieldType = fieldType;
			this.readByMethod = readByMethod;
		}

		public String tableName() {
			return tableName;
		}

		public Class<?> recordClass() {
			return recordClass;
		}

		public FieldType fieldType() {
			return fieldType;
		}

		public boolean readByMethod() {
			return readByMethod;
		}

		public M getMember() {
			return member;
		}

		public A getAnnotation() {
			return annotation;
		}
	}
}
