package eu.pelravex.vas.model.convert;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a field to a named table. AnnotationScanner rejects an empty table name with
 * ModelException.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DataTableField {
	/**
	 * Name of the table
	 */
	String table();

	/**
	 * Class of the type
	 */
	Class<?> type();

	/**
	 * Is this field optional
	 */
	boolean optional() default false;
	/**
	 * Value type, default type is LIST type
	 */
	FieldType fieldType() default FieldType.LIST;

	/**
	 * Read this table through the DataTableMethod of the same name
	 */
	boolean readByMethod() default false;
}
