/*
 * Base for executors whose background steps run on one worker thread that belongs to each
 * instance, so steps run one at a time in the order they were submitted.
 */
package eu.pelravex.vas.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract class SingleThreadExecutorBase implements TaskExecutor {

    private final ExecutorService executorService = Executors.newSingleThreadExecutor();

    @Override
    public void executeInBackground(Runnable task) {
        executorService.submit(task);
    }
}
