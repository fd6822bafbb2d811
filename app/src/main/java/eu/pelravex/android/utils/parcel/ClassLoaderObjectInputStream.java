/*
 * ObjectInputStream that resolves class names through a supplied class loader, so it can read
 * objects whose classes only that loader can see.
 */
package eu.pelravex.android.utils.parcel;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;

public class ClassLoaderObjectInputStream extends ObjectInputStream {

	/**
	 * Class.forName does not resolve primitive type names such as int, so those names are looked
	 * up in this table instead.
	 */
	private static final HashMap<String, Class<?>> PRIMITIVE_CLASSES = new HashMap<String, Class<?>>();
	static {
		PRIMITIVE_CLASSES.put("boolean", boolean.class);
		PRIMITIVE_CLASSES.put("byte", byte.class);
		PRIMITIVE_CLASSES.put("char", char.class);
		PRIMITIVE_CLASSES.put("double", double.class);
		PRIMITIVE_CLASSES.put("float", float.class);
		PRIMITIVE_CLASSES.put("int", int.class);
		PRIMITIVE_CLASSES.put("long", long.class);
		PRIMITIVE_CLASSES.put("short", short.class);
		PRIMITIVE_CLASSES.put("void", void.class);
	}

	private ClassLoader classLoader;

	public ClassLoaderObjectInputStream(InputStream in, ClassLoader loader) throws IOException {
		super(in);
		this.classLoader = loader;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected Class<?> resolveClass(ObjectStreamClass osc) throws ClassNotFoundException {
		Class c = osc.forClass();
		// A name is only looked up when the descriptor has no local class bound to it. Primitives
		// are tried first, then the supplied loader, which also initializes the loaded class.
		if (c == null) {
			String cn = osc.getName();
			c = PRIMITIVE_CLASSES.get(cn);
			if (c == null) {
				c = Class.forName(cn, true, classLoader);
			}
		}
		return c;

	}
}
