/*
 * Walks from the events list to the event's details, clicks its first attachment, and drives the
 * trailer player through Robolectric's ShadowVideoView. The shadow exposes the URI set on the
 * VideoView and the listeners the player registered. The test calls the prepared listener and then
 * the error listener by hand, each with a fresh MediaPlayer. The error path is checked through the
 * dialog fragment tagged MEDIA_ERROR_DIALOG_TAG and ends when the player is finishing.
 */
package eu.pelravex.vas.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/**
 * An event's film attachment (from the start window: Concerts, Summer concert) opens TRAILER_PLAYER,
 * which plays the film's URL and hides its progress once prepared; when the film can't be played,
 * OK on the error dialog closes the player.
 */
@RunWith(RobolectricTestRunner.class)
public class TrailerPlayerTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void filmAttachmentPlaysTheTrailer() {
		ProductsWithEventsListActivity list = EventsListTest.concerts();
		StandIn.tap(list.getWindow().getDecorView(), "Summer concert");
		Activity details = StandIn.next(list);
		// The attachments container may be missing or empty until the details load, so both
		// conditions are awaited before its first child is clicked.
		StandIn.await(() -> details.findViewById(R.id.product_attachments_container) != null
				&& ((ViewGroup) details.findViewById(R.id.product_attachments_container)).getChildCount() > 0);
		((ViewGroup) details.findViewById(R.id.product_attachments_container)).getChildAt(0).performClick();
		TrailerPlayer player = (TrailerPlayer) StandIn.next(details);
		VideoView video = StandIn.find(player.getWindow().getDecorView(), VideoView.class, new ArrayList<VideoView>()).get(0);
		ShadowVideoView shadow = shadowOf(video);
		// The shadow reports the URI the player handed to the VideoView, without any playback
		// taking place.
		assertEquals("http://trailers.example/summer-concert.mp4", shadow.getVideoURIString());
		// The progress bar is hidden only once the prepared listener is called by hand. The first
		// ProgressBar in the window is the one checked.
		shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
		assertFalse(StandIn.find(player.getWindow().getDecorView(), ProgressBar.class, new ArrayList<ProgressBar>()).get(0).isShown());

		// The error listener receives MEDIA_ERROR_UNKNOWN with an extra of 0, and the player
		// answers by showing its dialog.
		shadow.getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		StandIn.await(() -> player.getSupportFragmentManager().findFragmentByTag("MEDIA_ERROR_DIALOG_TAG") != null);
		View dialog = ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag("MEDIA_ERROR_DIALOG_TAG")).getDialog()
				.getWindow().getDecorView();
		assertTrue(StandIn.texts(dialog).contains("The trailer cannot be played"));
		StandIn.tap(dialog, "OK");
		// isFinishing is awaited, so the close after OK may happen on a later pass of the loop.
		StandIn.await(player::isFinishing);
	}
}
