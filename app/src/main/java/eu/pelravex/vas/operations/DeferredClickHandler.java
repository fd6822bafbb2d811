/*
 * Holds callbacks back until the user clicks a given view. launch makes this handler the view's
 * click listener and returns an operation that, when run, passes a resource string to the message
 * sink and queues the callback. The next click then releases every queued callback with a null
 * value. A callback is queued only once its message operation has run, and each click empties the
 * queue.
 */
package eu.pelravex.vas.operations;

import android.view.View;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Operation;
import eu.pelravex.vas.ui.HasView;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Collection;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class DeferredClickHandler implements View.OnClickListener, OperationLauncher<Void, Void> {
    private Collection<Callback<? super Void, ? super Void>> pendingClicks = new ArrayList<Callback<? super Void, ? super Void>>();
    private TextConsumer messageSink;
    private HasView view;

    public DeferredClickHandler(TextConsumer messageSink, HasView nextButton) {
        this.messageSink = messageSink;
        view = nextButton;
    }

    @Override
    public Operation launch(Callback<? super Void, ? super Void> callback, int resId, int index) {
        // Runs on every launch; repeated calls just set this same handler again.
        view.getView().setOnClickListener(this);
        TextConsumer consumer = new PendingClickSink(callback);
        return new MessageOperation(ResourceUtils.getString(resId), consumer);
    }

    @Override
    public void onClick(View v) {
        // Iterates over a copy after clearing the list, so callbacks that queue new pending clicks
        // during accept wait for the following click instead of firing now or changing the
        // collection mid-loop.
        Collection<Callback<? super Void, ? super Void>> pendingClicksCopy = new ArrayList<Callback<? super Void, ? super Void>>(pendingClicks);
        pendingClicks.clear();
        for (Callback<? super Void, ? super Void> listener : pendingClicksCopy) {
            listener.accept(null);
        }
    }

    private class PendingClickSink implements TextConsumer {

        private Callback<? super Void, ? super Void> listener;

        private PendingClickSink(Callback<? super Void, ? super Void> listener) {
            this.listener = listener;
        }

        @Override
        public void accept(CharSequence message) {
            // The callback is queued before the message reaches the sink, so a click handled
            // during the sink call already releases it.
            pendingClicks.add(listener);
            messageSink.accept(message);
        }

    }

}
