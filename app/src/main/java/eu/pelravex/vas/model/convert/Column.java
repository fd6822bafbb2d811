package eu.pelravex.vas.model.convert;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a field to a named column. AnnotationScanner throws IllegalStateException on an empty
 * name.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
	/**
	 * Returns a column name of this field
	 */
	String name();
	/**
	 * converter class for this field
	 */
	Class<? extends ValueConverter<?, ?>> converter() default IdentityFieldConverter.class;
}
