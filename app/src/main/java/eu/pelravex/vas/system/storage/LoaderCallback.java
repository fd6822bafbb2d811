/*
 * Queue adapter that treats each enqueued object as a ValueSetter and starts a new LoaderTask for
 * it with the provider's storage executor, its task executor and this work.
 */
package eu.pelravex.vas.system.storage;

import eu.pelravex.form.ValueSetter;
import eu.pelravex.operations.Queue;

class LoaderCallback implements Queue {
    final DbItemsProvider provider;
    final StorageExecutor.StorageWork work;

    LoaderCallback(DbItemsProvider provider,
                   StorageExecutor.StorageWork work) {
        this.provider = provider;
        this.work = work;
    }

    public void onResult(ValueSetter consumer) {
        final DbItemsProvider.LoaderTask loader = new DbItemsProvider.LoaderTask(provider.storageExecutor, consumer, work,
            provider.executor);
        loader.execute();
    }

    @Override
    public void enqueue(Object o) {
        onResult((ValueSetter) o);
    }
}
