/*
 * Performs field reads, field writes and method calls through reflection, and collects declared
 * fields or methods across a class hierarchy. Each operation is packaged as a ReflectiveAction,
 * which runPrivileged executes inside AccessController.doPrivileged. A PrivilegedAction cannot
 * throw checked exceptions, so the runner hands the caught exception back as its result, and
 * runPrivileged rethrows it with its original type. Unchecked exceptions from an action are not
 * caught and pass straight through.
 */
package eu.pelravex.vas.utils;

import eu.pelravex.android.utils.ObjectUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ReflectionUtils {


	private static class PrivilegedActionRunner implements PrivilegedAction<Object> {

		private ReflectiveAction action;

		private PrivilegedActionRunner(final ReflectiveAction action) {
			this.action = action;
		}

		@Override
		public Object run() {
			final Object result;
			try {
				result = action.execute();
			} catch (final IllegalAccessException | InvocationTargetException e) {
				return e;
			}
			return result;
		}
	}

	public static interface ReflectiveAction {
		Object execute() throws IllegalAccessException, InvocationTargetException;
	}

	public static Object runPrivileged(final ReflectiveAction action) throws IllegalAccessException, InvocationTargetException {
		final Object result = AccessController.doPrivileged(new PrivilegedActionRunner(action));
		if (result instanceof IllegalAccessException) {
			throw (IllegalAccessException) result;
		}
		if (result instanceof InvocationTargetException) {
			throw (InvocationTargetException) result;
		}
		return result;
	}

	public static Object getFieldValue(final Field f, final Object instance) throws IllegalAccessException, InvocationTargetException {
		return runPrivileged(new FieldGetter(f, instance));
	}

	/**
	 * @param clazz the class to search fields in.
	 * @return whole list of class fields including those of superclasses of clazz
	 */
	public static List<Field> getAllFields(final Class<?> clazz) {
		return getAllMembers(clazz, Field.class);
	}

	public static <T extends Member> List<T> getAllMembers(Class<?> clazz, final Class<T> memberClass) {
		final List<T> allFields = new ArrayList<T>();
		// Stops before Object, so Object's own members are never included, and also at null, which
		// getSuperclass returns for interfaces and primitives; a null clazz yields an empty list.
		while (clazz != Object.class && clazz != null) {
			final List<T> fieldsFromClass = getDeclaredMembers(clazz, memberClass);
			// Members of the starting class come first, then those of each superclass in turn, so
			// an overridden method appears once for every class that declares it.
			allFields.addAll(fieldsFromClass);
			clazz = clazz.getSuperclass();
		}
		return allFields;
	}

	public static void setFieldValue(final Object instance, final Object newValue, final Field field) throws IllegalAccessException, InvocationTargetException {
		runPrivileged(new FieldSetter(field, instance, newValue));
	}

	public static <T> void invokeMethod(final T instance, final Method method, final Object argument) throws IllegalAccessException, InvocationTargetException {
		runPrivileged(new MethodInvoker(method, instance, argument));
	}

	public static <T> void invokeAll(final T instance, final List<Method> methods) throws IllegalAccessException, InvocationTargetException {
		runPrivileged(new MethodListInvoker(methods, instance));
	}

	/**
	 * @param clazz the class to search methods in.
	 * @return whole list of class methods including those of superclasses of clazz
	 */
	public static List<Method> getAllMethods(final Class<?> clazz) {
		return getAllMembers(clazz, Method.class);
	}

	public static <T extends Member> List<T> getDeclaredMembers(final Class<?> clazz, final Class<T> memberClass) {
		if (memberClass.equals(Method.class)) {
			// Arrays.asList gives a fixed-size view, so callers of getDeclaredMembers can't add
			// elements to the returned list or remove them from it.
			return ObjectUtils.uncheckedCast(Arrays.asList(clazz.getDeclaredMethods()));
		}
		if (memberClass.equals(Field.class)) {
			return ObjectUtils.uncheckedCast(Arrays.asList(clazz.getDeclaredFields()));
		}
		// Any member type other than Method or Field, such as Constructor, yields an empty list
		// here, and getAllMembers then returns an empty list for it too.
		return Collections.emptyList();
	}

}
