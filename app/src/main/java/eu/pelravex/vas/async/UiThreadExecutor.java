package eu.pelravex.vas.async;

import java.util.concurrent.Executor;

import retrofit.android.MainThreadExecutor;

/**
 * Executor with one worker thread for background steps; main-thread steps go to the Android UI
 * thread through a MainThreadExecutor shared by all instances.
 */
public class UiThreadExecutor extends SingleThreadExecutorBase {

    /**
     * A single static MainThreadExecutor serves every instance and the static helpers below.
     */
    private static final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();

    /**
     * @return executor that runs {@link Runnable} on ui thread.
     */
    public static Executor getMainExecutor() {
        return mainThreadExecutor;
    }

    public static void postOnMainThread(Runnable task) {
        // The task is queued to run later on the UI thread and is not run inline.
        mainThreadExecutor.execute(task);
    }

    @Override
    public void postToMainThread(Runnable task) {
        postOnMainThread(task);
    }
}
