/*
 * Checked exception the model and converter code throws, with or without a message.
 */
package eu.pelravex.vas.model;

public class ModelException extends Exception {
	public ModelException() {
		super();
	}

	public ModelException(String detailMessage) {
		super(detailMessage);
	}
}
