package eu.pelravex.vas.system.storage;

/**
 * Wrapper for storage to execute based on given work.
 */
public class StorageExecutor<S extends Storage> {


    public interface StorageWork<S, Result> {

        Result run(S storage);
    }


    private final S storage;

    public StorageExecutor(S storage) {
        this.storage = storage;
    }

    /**
     * Executes the work and returns {@code Result} from it.
     *
     * @param work a nonnull work to execute
     * @return the result of execution
     */
    public <Result> Result execute(StorageWork<S, Result> work) {
        // Locks on the storage class, so executors of the same Storage type run one at a time even
        // across different instances.
        synchronized (storage.getClass()) {
            storage.begin();
            // end() runs however run() finishes.
            try {
                return work.run(storage);
            } finally {
                storage.end();
            }
        }
    }



}
