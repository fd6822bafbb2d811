package eu.pelravex.vas.async;

/**
 * Base for executors that run background jobs synchronously in the calling thread.
 */
public abstract class SynchronizedExecutorBase implements TaskExecutor {

    @Override
    public synchronized void executeInBackground(Runnable task) {
        task.run();
    }
}
