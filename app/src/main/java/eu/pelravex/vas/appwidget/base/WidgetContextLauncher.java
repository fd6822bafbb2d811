/*
 * Tracks whether the launcher's context has become ready and keeps that flag across recreation.
 * applyDefaultContext runs when the context first becomes ready, and again in onCreate after a
 * restore if it was ready before.
 */
package eu.pelravex.vas.appwidget.base;

import android.os.Bundle;

import eu.pelravex.vas.app.context.AbsDefaultContextLauncher;

public abstract class WidgetContextLauncher extends AbsDefaultContextLauncher {

	private boolean contextReady = false;

	@Override
	protected void onContextReady() {
		contextReady = true;
		applyDefaultContext();
	}

	protected abstract void applyDefaultContext();

	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		if( savedInstanceState != null ) {
			// The flag is only read from saved state, so a fresh launch stays false until
			// onContextReady runs.
			contextReady = savedInstanceState.getBoolean( "CONTEXT_READY_KEY" );
			if( contextReady ) {
				applyDefaultContext();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see android.app.Activity#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	protected void onSaveInstanceState( Bundle outState ) {
		outState.putBoolean( "CONTEXT_READY_KEY", contextReady );
		super.onSaveInstanceState( outState );
	}

}
