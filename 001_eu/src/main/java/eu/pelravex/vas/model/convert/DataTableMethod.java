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
	 * Name of the table (c, table, name and tableName are the spellings the models use)
	 */
	String c() default "";
	String table() default "";
	String name() default "";
	String tableName() default "";

	/**
	 * Class of the type (a, type and itemType are the spellings the models use)
	 */
	Class<?> a() default Object.class;
	Class<?> type() default Object.class;
	Class<?> itemType() default Object.class;

	/**
	 * Value type, default type is LIST type (b and fieldType are the spellings the models use)
	 */
	FieldType b() default FieldType.LIST;
	FieldType fieldType() default FieldType.LIST;
}
