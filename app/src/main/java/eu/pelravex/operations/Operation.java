package eu.pelravex.operations;

/**
 * Represents some Operation. Can be {@linkplain #run() running}.
 * Can be also cancelled.
 */
public interface Operation extends Deliverable, Cancellable {
}
