package eu.pelravex.vas.async;

/**
 * Runs an operation through a {@link TaskExecutor}: the resulting object (the 'whole') is computed in the executor's
 * background step and then delivered through its main-thread step, while intermediate results (the 'singles') can be
 * posted along the way.
 * 
 * @param <Single> Type of intermediate result, delivered to {@link #onSingle(Object)} through the executor's main-thread step.
 * @param <Whole> Type of resulting object, delivered once to {@link #onWholeComputed(Object)}.
 */
public abstract class BackgroundTask<Single, Whole> {

    /**
     * Package-private so ComputeStep can post its delivery through the same executor.
     */
    TaskExecutor executor;

    /**
     * Creates background task that will run background logic and deliver result using provided executor.
     *
     * @param executor executor that runs the steps of this task; a {@link UiThreadExecutor} is used when null.
     */
    public BackgroundTask(TaskExecutor executor) {
        // When executor is null, a new UiThreadExecutor is created, with its own worker thread.
        if (executor != null) {
            this.executor = executor;
        } else {
            this.executor = new UiThreadExecutor();
        }
    }

    /**
     * Starts the task.
     */
    public void execute() {
    	// ComputeStep runs computeWhole in the background step, then posts the result through
    	// postToMainThread.
    	executor.executeInBackground(new ComputeStep(this));
    }

    /**
     * By default, intermediate results are ignored.
     */
    protected void onSingle(Single single) {
        //no-op
    }

    /**
     * Computes the whole, resulting object in the executor's background step. The result is passed to
     * {@link #onWholeComputed(Object)}.
     * @return computed object.
     */
    protected abstract Whole computeWhole();

    /**
     * Receives the computed whole object through the executor's main-thread step.
     * @param whole whole object that was previously computed.
     */
    protected abstract void onWholeComputed(Whole whole);

    /**
     * Passes an intermediate result to {@link #onSingle(Object)} through the executor's main-thread step.
     */
    protected void postSingle(Single single) {
        // The thread that runs onSingle depends on the executor. InlineExecutor and DirectExecutor
        // run it at once in the calling thread, which may be the worker thread.
        executor.postToMainThread(new ProcessStep(this, single));
    }

}
