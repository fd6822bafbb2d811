package eu.pelravex.operations;

/**
 * Returned by loader to control registered operation.
 */
public interface LoadHandle<T> extends Deliverable {
    /**
     * run starts the operation and refresh restarts it; getValue reads the current value.
     */
    void refresh();
    T getValue();
    void load();
}
