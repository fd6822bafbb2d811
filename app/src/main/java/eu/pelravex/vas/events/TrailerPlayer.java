/*
 * Full-screen activity that streams a trailer in a VideoView from a URL, which createUrlExtra
 * writes into the launch intent, and closes itself through exit. onCreate reads the URL, attaches
 * the error dialog listener and starts playback, with this activity as prepared, completion and
 * error listener. Normal completion exits. Zero-length completion and some error codes show an OK
 * dialog whose listener, TrailerDialogListener, calls exit.
 */
package eu.pelravex.vas.events;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.base.components.TopBarMode;
import eu.pelravex.vas.ui.dialog.buttons.OkDialogBuilder;
import eu.pelravex.vas.windows.launch.IntentHandler;

/** Plays an event trailer from the URL passed in the intent */
public class TrailerPlayer extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    /**
     * One tag serves both for showing the error dialog and for attaching its listener in onCreate,
     * which is what ties dialog events back to exit.
     */
    private static final String MEDIA_ERROR_DIALOG_TAG = "MEDIA_ERROR_DIALOG_TAG";
    private static final String TAG = "TrailerPlayer";
    private static final String TRAILER_URL_VALUE = "trailer_url";

    private DialogListener dialogListener = new TrailerDialogListener(this);
    private String trailerUrl;

    /**
     * Closes through onBackPressed, taking the same path as the back key.
     */
    final void exit() {
        onBackPressed();
    }

    /** Url of video trailer to be played by this activity */
    public static IntentHandler createUrlExtra(String trailerUrl) {
        return new TrailerUrlExtra(trailerUrl);
    }

    private void showMediaError(String txt) {
        getDialogHost().showDialogAsync(MEDIA_ERROR_DIALOG_TAG, OkDialogBuilder.create().buildWithText(txt), dialogListener);
    }

    private void startPlayback() {
        VideoView vv = getVideoView();
        // Listeners are set before the URI is set and playback starts, so no early callback goes
        // unhandled.
        vv.setOnPreparedListener(this);
        vv.setOnCompletionListener(this);
        vv.setOnErrorListener(this);
        vv.setMediaController(new MediaController(this));
        vv.setVideoURI(Uri.parse(trailerUrl));
        vv.start();
    }

    private VideoView getVideoView() {
        return (VideoView) findViewById(AppResourceIds.IdRes.trailer_surface);
    }

    private ProgressBar getProgressBar() {
        return (ProgressBar) findViewById(AppResourceIds.IdRes.progress);
    }

    @Override
    protected TopBarMode getTopBarMode() {
        return TopBarMode.NONE;
    }

    @Override
    protected int getLayoutId() {
        return AppResourceIds.LayoutIds.trailer_player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A completion with zero duration means nothing played, so it is reported as an error
        // instead of closing silently.
        if (mp.getDuration() == 0) {
            showMediaError(getString(AppResourceIds.StringIds.event_trailer_media_error));
        } else {
            exit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trailerUrl = getIntent().getStringExtra(TRAILER_URL_VALUE);
        getDialogHost().attachListener(MEDIA_ERROR_DIALOG_TAG, dialogListener);
        // Without a non-empty URL there is nothing to play, so the activity finishes at once.
        if (StringUtils.isNotEmpty((CharSequence) trailerUrl)) {
            startPlayback();
        } else {
            finish();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled here. Server death and codes not listed return
        // false and are left to the VideoView's default error handling.
        boolean handled = true;
        switch (what) {
        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            Log.e(TAG, "Media Server Died");
            handled = false;
            break;
        case MediaPlayer.MEDIA_ERROR_UNKNOWN:
            showMediaError(getString(AppResourceIds.StringIds.event_trailer_media_error));
            break;
        case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
            showMediaError(getString(AppResourceIds.StringIds.event_trailer_media_video_error));
            break;
        default:
            handled = false;
        }
        return handled;

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The progress spinner stays until the media is prepared, and focus then moves to the
        // video view.
        getProgressBar().setVisibility(View.GONE);
        getVideoView().requestFocus();
    }

    private static class TrailerUrlExtra implements IntentHandler {
        private final String url;

        private TrailerUrlExtra(String url) {
            this.url = url;
        }

        @Override
        public void handleIntent(Intent intent) {
            intent.putExtra(TRAILER_URL_VALUE, url);
        }
    }
}
