/*
 * Checks three event buses with string events. shortOnes passes strings shorter than four
 * characters. SimpleDispatcher delivers to every matching subscription, DefaultDispatcher only to
 * the most recent match, and ReplayDispatcher records filtered events and hands them to
 * subscribers who arrive late.
 */
package eu.pelravex.android.event;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** How the event buses hand events to their subscribers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DispatcherTest {
	private final List<String> first = new ArrayList<String>();
	private final List<String> second = new ArrayList<String>();
	private final Filter<String> shortOnes = e -> e.length() < 4;

	@Test
	public void simpleBusDeliversToEveryMatchingSubscriberUntilUnsubscribed() {
		SimpleDispatcher<String> bus = new SimpleDispatcher<String>();
		Consumer<String> one = first::add;
		bus.subscribe(shortOnes, one);
		bus.subscribe(AcceptAllFilter.<String>getInstance(), one);
		bus.subscribe(shortOnes, second::add);
		// abc matches all three subscriptions, so first receives it twice. abcdef passes only the
		// accept-all subscription.
		bus.push("abc");
		bus.push("abcdef");
		// A null filter removes the consumer one under both of its filters, so xy reaches second
		// only.
		bus.unsubscribe(null, one);
		bus.push("xy");
		assertEquals(Arrays.asList("abc", "abc", "abcdef"), first);
		assertEquals(Arrays.asList("abc", "xy"), second);
	}

	@Test
	public void defaultBusGivesEachEventToTheLatestMatchingSubscriberOnly() {
		DefaultDispatcher<String> bus = DefaultDispatcher.create();
		bus.subscribe(AcceptAllFilter.<String>getInstance(), first::add);
		bus.subscribe(shortOnes, second::add);
		// abc matches both subscriptions and goes only to the later shortOnes one. abcdef matches
		// only the accept-all subscription.
		bus.push("abc");
		bus.push("abcdef");
		assertEquals(Arrays.asList("abcdef"), first);
		assertEquals(Arrays.asList("abc"), second);
	}

	@Test
	public void replayBusHandsRecordedEventsToLateSubscribers() {
		ReplayDispatcher<String> bus = new ReplayDispatcher<String>(shortOnes, new SimpleDispatcher<String>());
		// Both events are pushed before anyone subscribes, and only abc passes the replay filter
		// and is recorded.
		bus.push("abc");
		bus.push("abcdef");
		bus.subscribe(AcceptAllFilter.<String>getInstance(), first::add);
		// xy arrives live; abcdef was never recorded, so first ends with abc and xy.
		bus.push("xy");
		assertEquals(Arrays.asList("abc", "xy"), first);
	}
}
