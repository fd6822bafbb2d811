/*
 * Selects whether a data table member holds a LIST of values or a SINGLE one.
 */
package eu.pelravex.vas.model.convert;

public enum FieldType {
	LIST,
	SINGLE;
}
