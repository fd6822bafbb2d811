package eu.pelravex.vas.model.convert;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Method form of DataTableField. A repeated table name in one class replaces the earlier method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DataTableMethod {
	/**
	 * Name of the table
	 */
	String table();

	/**
	 * Class of the type
	 */
	Class<?> type();

	/**
	 * Value type, default type is LIST type
	 */
	FieldType fieldType() default FieldType.LIST;
}
