/*
 * Defers cart operations through a DelayedTaskExecutor and ties them to the host's start/stop
 * lifecycle. Each operation is stored in pendingOperations under the id that idGenerator maps its
 * key to. A put under an existing id replaces the earlier operation. enqueue only schedules the
 * operation. enqueueAndFlush updates the scheduled action and runs pending actions at once, but
 * only while started. On stop, every known id is removed from the executor.
 */
package eu.pelravex.vas.cart;

import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import eu.pelravex.android.IdMapper;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleAdapter;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.LifecycleEventFilter;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Deliverable;
import eu.pelravex.vas.logic.DelayedTaskExecutor;

public class DelayedCartScheduler implements CartUpdateRegistry {

    private DelayedTaskExecutor scheduler; 
    private SparseArray<Deliverable> pendingOperations = new SparseArray<Deliverable>();
    private IdMapper<String> idGenerator;
    /**
     * Stays false until the first onStart and becomes false again on onStop; enqueueAndFlush runs
     * actions immediately only while it is true.
     */
    private boolean started = false;
    
    public DelayedCartScheduler(FragmentManager fragmentManager, Source<LifecycleEvent> lifecycle, StateRegistry stateRegistry) {
        scheduler = DelayedTaskExecutor.newInstance(fragmentManager, "DelayedCartOperationScheduler", 1500);
        lifecycle.subscribe(LifecycleEventFilter.START_STOP, new LifecycleCallbacks());
        // Maps string keys to int ids, backed by the state registry that was passed in.
        idGenerator = new IdMapper<String>("DelayedCartOperationScheduler", 0, stateRegistry);
    }
    
    private int registerOperation(Deliverable operation, String queryKey) {
        int actionId = idGenerator.idOf(queryKey);
        pendingOperations.put(actionId, operation);
        return actionId;
    }
    
    @Override
    public void enqueue(Deliverable deliverable, String key) {
        int id = registerOperation(deliverable, key);
        scheduler.scheduleAction(id, deliverable);
    }
    
    @Override
    public void enqueueAndFlush(Deliverable deliverable, String key) {
        int id = registerOperation(deliverable, key);
        scheduler.updateAction(id, deliverable);
        if (started) {
            scheduler.runNow();
        }
    }
    
    private class LifecycleCallbacks extends LifecycleAdapter {

        // Re-registers every known operation and runs them right away.
        @Override
        public void onStart() {
            started = true;
            for (int i = 0; i < pendingOperations.size(); i++) {
                int id = pendingOperations.keyAt(i);
                Deliverable task = pendingOperations.valueAt(i);
                scheduler.updateAction(id, task);
            }
            scheduler.runNow();
        }

        @Override
        public void onStop() {
            started = false;
            // Entries stay in pendingOperations after they are removed from the executor, so the
            // next onStart can schedule them again.
            for (int i = 0; i < pendingOperations.size(); i++) {
                int id = pendingOperations.keyAt(i);
                scheduler.removeAction(id);
            }
        }
    }
}
