package eu.pelravex.vas.async;

/**
 * Runs the background and main-thread steps of a task.
 */
public interface TaskExecutor {
	
    /**
     * Runs the compute step, either inline or on a worker thread, depending on the implementation.
     */
    void executeInBackground(Runnable task);

    /**
     * Runs delivery and intermediate results, on the main thread or inline.
     */
    void postToMainThread(Runnable task);
}
