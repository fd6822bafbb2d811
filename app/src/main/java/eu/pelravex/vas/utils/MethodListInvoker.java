/*
 * Invokes each listed method in list order on the same instance with no arguments; the first
 * failure stops the loop, so earlier methods have already run and later ones are skipped.
 */
package eu.pelravex.vas.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

final class MethodListInvoker implements ReflectionUtils.ReflectiveAction {

	final Object instance;
	final List methods;

	MethodListInvoker(final List methods, final Object instance) {
		this.methods = methods;
		this.instance = instance;
	}

	@Override
	public Object execute() throws IllegalAccessException, InvocationTargetException {
		for (final Object o : methods) {
			final Method method = (Method) o;
			method.setAccessible(true);
			method.invoke(this.instance, (Object[]) null);
		}
		return null;
	}
}
