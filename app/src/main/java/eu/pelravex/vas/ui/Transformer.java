package eu.pelravex.vas.ui;

/**
 * Receives input through accept and yields the result from transform.
 */
public interface Transformer<I, O> extends Receiver<I> {
	public O transform();
}
