/*
 * Counts down and notifies a listener only when time runs out, ignoring ticks. The listener is
 * held weakly, so the timer doesn't keep it alive; if it has been collected, finishing does
 * nothing.
 */
package eu.pelravex.vas.utils;

import android.os.CountDownTimer;

import java.lang.ref.WeakReference;

public class WeakCountDownTimer extends CountDownTimer {

	public static interface FinishListener {
		public void onTimerFinished(WeakCountDownTimer sender);
	}

	private WeakReference<FinishListener> listener;


	public WeakCountDownTimer(long millisInFuture, long countDownInterval, FinishListener listener) {
		super(millisInFuture, countDownInterval);
		this.listener = new WeakReference<FinishListener>(listener);
	}

	@Override
	public void onFinish() {
		FinishListener listener = this.listener.get();
		if (listener != null) {
			listener.onTimerFinished(this);
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

}
