/*
 * Runs storage work and hands its result to a ValueSetter. load registers a LoaderCallback with
 * the FormBinder under a fixed action name. When the binder passes the callback a consumer, it
 * starts a LoaderTask. The task's computeWhole runs the work through StorageExecutor, and its
 * onWholeComputed gives the result to the consumer.
 */
package eu.pelravex.vas.system.storage;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.vas.async.BackgroundTask;
import eu.pelravex.vas.async.TaskExecutor;
import eu.pelravex.vas.logic.FormBinder;

/**
 * Loads items from a storage in a background task and passes them to a
 * value setter.
 */
public class DbItemsProvider<T, S extends Storage> {

    static class LoaderTask<S extends Storage, T> extends BackgroundTask<Void, T> {
        private StorageExecutor<S> storageExecutor;
        private ValueSetter<T> consumer;
        private StorageExecutor.StorageWork<S, T> work;

        LoaderTask(StorageExecutor<S> storageExecutor, ValueSetter<T> consumer, StorageExecutor.StorageWork<S, T> work, TaskExecutor executor) {
            super(executor);
            this.storageExecutor = storageExecutor;
            this.consumer = consumer;
            this.work = work;
        }

        @Override
        protected T computeWhole() {
            // StorageExecutor wraps the work with begin and end on the storage.
            return storageExecutor.execute(work);
        }

        @Override
        protected void onWholeComputed(T res) {
            consumer.applyValue(res);
        }
    }

    final StorageExecutor<S> storageExecutor;

    private FormBinder taskRunner;
    final TaskExecutor executor;

    public DbItemsProvider(StorageExecutor<S> storageExecutor, FormBinder taskRunner, TaskExecutor executor) {
        this.storageExecutor = storageExecutor;
        this.taskRunner = taskRunner;
        this.executor = executor;
    }

    public void load(StorageExecutor.StorageWork<S, T> work, ValueSetter<T> consumer) {
        // The action name is a fixed string, so every load on this provider uses the same key with
        // the binder.
        taskRunner.bindOrDefer("DBLocalItemsProvider.ACTION_NAME", consumer, new LoaderCallback(this, work));
    }

}
