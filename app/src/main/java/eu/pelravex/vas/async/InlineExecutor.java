package eu.pelravex.vas.async;

/**
 * Executor that runs both background and main-thread steps in the calling thread.
 */
public class InlineExecutor extends SynchronizedExecutorBase {

    @Override
    public synchronized void postToMainThread(Runnable task) {
        task.run();
    }
}
