/*
 * Creates a new LocationErrorAction for each requested operation. It passes the success callback
 * straight through and reuses the window starter, dialog manager, state registry and phrases given
 * once to the constructor. The session argument is ignored, so every session gets an equivalent
 * action. All three type arguments of the factory are Void.
 */
package eu.pelravex.vas.locations;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.phrases.HasPhrases;
import eu.pelravex.vas.windows.launch.WindowStarter;

/**
 * Tworzy akcje otwierajaca okno do wyboru lokalizacji
 *
 *
 */
public class LocationSelectionActionFactory implements ActionOperationFactory<Void, Void, Void> {
	private final WindowStarter windowManager;
	private final DialogManager dialogs;
	private final StateRegistry lifecycle;
	private HasPhrases phrases;

	public LocationSelectionActionFactory(WindowStarter windowManager, DialogManager dialogs, StateRegistry lifecycle, HasPhrases phrases) {
		this.windowManager = windowManager;
		this.dialogs = dialogs;
		this.lifecycle = lifecycle;
		this.phrases = phrases;
	}

	@Override
	public CancellableOperation<? super Void> createOperation(Callback<? super Void, ? super Void> successCallback, int session) {
		return new LocationErrorAction(successCallback, dialogs, lifecycle, windowManager, phrases);
	}
}
