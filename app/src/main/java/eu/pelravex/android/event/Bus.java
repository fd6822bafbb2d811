package eu.pelravex.android.event;

/**
 * A Bus allows pushing events and later register for receiving such events.
 */
public interface Bus<E> extends Sink<E>, Source<E> {
}
