package eu.pelravex.vas.ui;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleAdapter;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.LifecycleEventFilter;
import eu.pelravex.vas.base.ClassNamed;

/**
 * Maps start() to hideProgress and stop() to showProgress. It also repeats that mapping when the
 * host lifecycle source starts and stops.
 */
public abstract class LifecycleAwareListener extends ClassNamed implements Toggleable {
	private boolean started;

	protected LifecycleAwareListener(Source<LifecycleEvent> source) {
		// The subscription lives for the lifetime of the source. There is no unsubscribe.
		source.subscribe(LifecycleEventFilter.START_STOP, new LifecycleCallbacks());
	}

	protected abstract void showProgress();

	protected abstract void hideProgress();

	private class LifecycleCallbacks extends LifecycleAdapter {
		@Override
		public void onStart() {
			// Resumes after a host stop if this listener is still started, whether it was started
			// at that stop or has been started since.
			if (started) {
				hideProgress();
			}
		}

		@Override
		public void onStop() {
			// started itself is left untouched, so the next onStart can tell what to resume.
			if (started) {
				showProgress();
			}
		}
	}

	@Override
	public final void stop() {
		started = false;
		showProgress();
	}

	@Override
	public final void start() {
		started = true;
		hideProgress();
	}
}
