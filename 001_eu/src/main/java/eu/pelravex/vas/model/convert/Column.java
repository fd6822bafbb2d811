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
	 * Returns a column name of this field (a and name are the two spellings the models use)
	 */
	String a() default "";
	String name() default "";
	/**
	 * converter class for this field (b and converter are the two spellings the models use)
	 */
	Class<? extends ValueConverter<?, ?>> b() default IdentityFieldConverter.class;
	Class<? extends ValueConverter<?, ?>> converter() default IdentityFieldConverter.class;
}
