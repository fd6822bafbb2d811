package eu.pelravex.vas.operations;

/**
 * Receives a message text to show.
 */
public interface TextConsumer {
	void accept(CharSequence message);
}
