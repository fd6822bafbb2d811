package eu.pelravex.vas.async;

/**
 * Executor that runs background tasks on a single worker thread and runs posted results directly
 * in the posting thread.
 */
public class DirectExecutor extends SingleThreadExecutorBase {

    @Override
    public void postToMainThread(Runnable run) {
        // Runs in the posting thread. For ComputeStep that is the worker thread, not the UI
        // thread.
        run.run();
    }


}
