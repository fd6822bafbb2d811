package eu.pelravex.vas.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.VideoView;

import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.details.ProductDetailsExtra;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/** An event's film attachment opens TRAILER_PLAYER, which plays the film's URL and hides its progress once prepared. */
@RunWith(RobolectricTestRunner.class)
public class TrailerPlayerTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, true);

	@Test
	public void filmAttachmentPlaysTheTrailer() {
		Intent intent = new Intent();
		new ProductDetailsExtra(new ProductWithTypeRepresentation(301, 2)).handleIntent(intent);
		ProductWithEventsDetailsActivity details = Robolectric.buildActivity(ProductWithEventsDetailsActivity.class, intent).setup().get();
		StandIn.await(() -> details.findViewById(R.id.product_attachments_container) != null
				&& ((ViewGroup) details.findViewById(R.id.product_attachments_container)).getChildCount() > 0);
		((ViewGroup) details.findViewById(R.id.product_attachments_container)).getChildAt(0).performClick();
		StandIn.await(() -> shadowOf(details).peekNextStartedActivity() != null);
		Intent trailer = shadowOf(details).getNextStartedActivity();
		assertEquals(TrailerPlayer.class.getName(), trailer.getComponent().getClassName());

		TrailerPlayer player = Robolectric.buildActivity(TrailerPlayer.class, trailer).setup().get();
		VideoView video = StandIn.find(player.getWindow().getDecorView(), VideoView.class, new ArrayList<VideoView>()).get(0);
		ShadowVideoView shadow = shadowOf(video);
		assertEquals("http://trailers.example/summer-concert.mp4", shadow.getVideoURIString());
		shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
		assertFalse(StandIn.find(player.getWindow().getDecorView(), ProgressBar.class, new ArrayList<ProgressBar>()).get(0).isShown());
	}
}
