package eu.pelravex.vas.events;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogListener;

/** Closes the trailer player on events of the media error dialog */
class TrailerDialogListener implements DialogListener {

    final TrailerPlayer trailerPlayer;

    TrailerDialogListener(TrailerPlayer trailerPlayer) {
        this.trailerPlayer = trailerPlayer;
    }

    @Override
    public void onDialogEvent(DialogEvent event, DialogFragment fragment) {
        // Registered for TrailerPlayer.MEDIA_ERROR_DIALOG_TAG alone, so each event comes from that
        // dialog and closes the player; the event arrives after the dialog has gone, and its tag with it.
        this.trailerPlayer.exit();
    }
}
