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
        // This literal must match TrailerPlayer.MEDIA_ERROR_DIALOG_TAG; any event type from that
        // dialog closes the player.
        if (fragment.getTag().equals("MEDIA_ERROR_DIALOG_TAG")) {
            this.trailerPlayer.exit();
        }
    }
}
