/*
 * Empty public class with no fields, methods or behavior.
 */
package eu.pelravex.form;

public class FormPlaceholder {

}
