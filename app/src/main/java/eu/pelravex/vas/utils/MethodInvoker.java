/*
 * Calls one method on an instance with a single argument after making it accessible; a null
 * argument is passed as one null parameter, and the return value is dropped.
 */
package eu.pelravex.vas.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class MethodInvoker implements ReflectionUtils.ReflectiveAction {

	final Method method;
	final Object instance;
	final Object argument;

	MethodInvoker(final Method method, final Object instance, final Object argument) {
		this.method = method;
		this.instance = instance;
		this.argument = argument;
	}

	@Override
	public Object execute() throws IllegalAccessException, InvocationTargetException {
		method.setAccessible(true);
		method.invoke(instance, argument);
		return null;
	}
}
