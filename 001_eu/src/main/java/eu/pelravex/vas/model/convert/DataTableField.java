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
	 * Name of the table (d, table, name and tableName are the spellings the models use)
	 */
	String d() default "";
	String table() default "";
	String name() default "";
	String tableName() default "";

	/**
	 * Class of the type (a, type, itemClass and itemType are the spellings the models use)
	 */
	Class<?> a() default Object.class;
	Class<?> type() default Object.class;
	Class<?> itemClass() default Object.class;
	Class<?> itemType() default Object.class;

	/**
	 * Is this field optional
	 */
	boolean optional() default false;
	/**
	 * Value type, default type is LIST type (b and fieldType are the spellings the models use)
	 */
	FieldType b() default FieldType.LIST;
	FieldType fieldType() default FieldType.LIST;

	/**
	 * Read this table through the DataTableMethod of the same name
	 */
	boolean readByMethod() default false;
}
