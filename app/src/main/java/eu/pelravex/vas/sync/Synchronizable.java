package eu.pelravex.vas.sync;

/**
 * Interface writing operation with server into local storage.
 */
public interface Synchronizable
{
    /**
     * Performs synchronization.
     */
    void sync();
}
