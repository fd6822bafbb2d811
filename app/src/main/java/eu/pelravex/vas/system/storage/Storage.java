package eu.pelravex.vas.system.storage;

/**
 * To be extended as necessary.
 */
public interface Storage {

    /**
     * Called before the work runs on the storage, e.g. to start a transaction.
     */
    void begin();


    /**
     * Called after the work has run on the storage.
     */
    void end();


}
