/*
 * Feeds hand-built HELLO answers straight into a HelloCallback and checks what each one leaves
 * behind. Setup wires the callback to a real auth state and dialog manager. It also passes a
 * registry that starts no windows and a result callback that records deliveries. Queries the
 * callback sends again go into a local list instead of out to a server. Each test parses an answer
 * with a given status and dictionary entries, then reads the auth level, the stored installation
 * code, the two lists or the fragment manager.
 */
package eu.pelravex.vas.access.hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.activityresult.ResultRegistry;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.Queue;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.access.InstallationCodeStore;
import eu.pelravex.vas.access.state.AuthStateImpl;
import eu.pelravex.vas.communication.ServerSettingsActivity;
import eu.pelravex.vas.model.convert.XmlUtils;
import eu.pelravex.vas.operations.SessionCheckTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The HELLO answer sets the authorization level and the installation code, or resets the session, or offers an update. */
@RunWith(RobolectricTestRunner.class)
public class HelloAnswerTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/**
	 * HELLO results passed on to the caller; left empty when the answer resets the session
	 * instead.
	 */
	private final List<HelloResult> delivered = new ArrayList<HelloResult>();
	/**
	 * Everything the callback puts back on its queue, such as a repeated HELLO.
	 */
	private final List<Object> enqueued = new ArrayList<Object>();
	private AuthStateImpl authState;
	private ServerSettingsActivity host;
	private HelloCallback hello;

	@Before
	public void setUp() {
		host = Robolectric.buildActivity(ServerSettingsActivity.class).setup().get();
		authState = SessionCheckTest.authState();
		// Both calls do nothing, so an update or other prompt cannot start a real activity during
		// the test.
		ResultRegistry noActivities = new ResultRegistry() {
			@Override
			public void startForResult(String key, Intent intent, ResultCallback callback) {
			}

			@Override
			public void registerCallback(String key, ResultCallback callback) {
			}
		};
		// Runnable::run makes any task handed to the DialogManager run at once on the calling
		// thread.
		hello = new HelloCallback(() -> { }, new DialogManager(host.getSupportFragmentManager(), Runnable::run), noActivities, authState,
				new Callback<HelloResult, Void>() {
					@Override
					public void accept(HelloResult result) {
						delivered.add(result);
					}

					@Override
					public void onError(Void error) {
					}
				});
		// Attaching the list as the queue turns a re-sent query into one entry in enqueued.
		hello.attach((Queue<Object>) enqueued::add, null);
	}

	/**
	 * The status goes into the single record's s element, and the entries go inside dic. For
	 * example, answer(2, "") yields a record whose s is 2 and whose dic is empty.
	 */
	private static HelloResult answer(int status, String entries) throws Exception {
		return XmlUtils.getSerializer().read(HelloResult.class,
				"<res><h><s>0</s></h><rs><r><id>1</id><s>" + status + "</s><v><dic>" + entries + "</dic></v></r></rs></res>");
	}

	@Test
	public void registeredDeviceGetsItsLevelAndInstallationCode() throws Exception {
		// Registered=1 with an InstallationCode entry must produce both REGISTERED and the stored
		// code "IC-1".
		hello.accept(answer(0, "<e><n>InstallationCode</n><v>IC-1</v></e><e><n>Registered</n><v>1</v></e>"));

		assertEquals(AuthorizationLevel.REGISTERED, authState.getLevel());
		assertTrue(authState.isAuthenticated());
		assertEquals("IC-1", InstallationCodeStore.getInstance().getInstallationCode());
		assertEquals(1, delivered.size());
	}

	@Test
	public void unregisteredDeviceIsAnonymousAndKeepsItsStoredCode() throws Exception {
		InstallationCodeStore.getInstance().setInstallationCode("IC-0");
		// The answer carries no InstallationCode entry, so the code stored just before must
		// survive.
		hello.accept(answer(0, "<e><n>Registered</n><v>0</v></e>"));

		assertEquals(AuthorizationLevel.ANONYMOUS, authState.getLevel());
		assertFalse(authState.isAuthenticated());
		assertEquals("IC-0", InstallationCodeStore.getInstance().getInstallationCode());
	}

	@Test
	public void code2ForgetsTheInstallationCodeAndSendsHelloAgain() throws Exception {
		InstallationCodeStore.getInstance().setInstallationCode("IC-0");
		// Status 2 clears the stored code and enqueues exactly one new query, and nothing reaches
		// the caller.
		hello.accept(answer(2, ""));

		assertNull(InstallationCodeStore.getInstance().getInstallationCode());
		assertEquals(1, enqueued.size());
		assertTrue(delivered.isEmpty());
	}

	@Test
	public void offeredUpdateIsShownBeforeGoingOn() throws Exception {
		hello.accept(answer(0, "<e><n>Info</n><v>Version 2</v></e><e><n>URI</n><v>http://www.shop.example/app</v></e>"));
		// The update dialog is shown through the fragment manager, which commits only when the
		// looper runs.
		shadowOf(Looper.getMainLooper()).idle();

		assertNotNull(host.getSupportFragmentManager().findFragmentByTag("AppUpdater: newAppDialog"));
	}
}
