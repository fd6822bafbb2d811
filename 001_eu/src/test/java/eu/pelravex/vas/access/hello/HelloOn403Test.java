package eu.pelravex.vas.access.hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.base.components.ActivityController;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsActivity;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.user.profile.model.UserProfileQuery;
import eu.pelravex.vas.user.profile.model.UserProfileResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServers;

/**
 * A query sent without a session gets 403: the app says HELLO and sends it again. The user's profile
 * then gets 401 from the server, which starts the sign-in: an anonymous device is asked to register.
 */
@RunWith(RobolectricTestRunner.class)
public class HelloOn403Test {

	private StandInServers servers;

	@Before
	public void startServers() throws Exception {
		servers = StandInServers.start(0, 0, new File("src/main/assets/dsd"));
		ServerSettingsStore settings = new ServerSettingsStore();
		settings.setCommServerAddress(servers.shopUrl());
		settings.setScServerAddress(servers.contentUrl());
		Application app = RuntimeEnvironment.getApplication();
		OperationsService service = Robolectric.setupService(OperationsService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OperationsService.class),
				service.onBind(new Intent(app, OperationsService.class)));
	}

	@After
	public void stopServers() {
		servers.stop();
	}

	@Test
	public void profileWithoutSessionSaysHelloThenAsksToSignIn() throws Exception {
		ServerSettingsActivity host = Robolectric.buildActivity(ServerSettingsActivity.class).setup().get();
		ActivityController controller = host.getController();
		List<UserProfileResult> answers = new ArrayList<UserProfileResult>();

		OperationFactory.createOperation(controller, UserProfileResult.class).load(new UserProfileQuery(), answers::add).run();
		for (int i = 0; i < 200 && host.getSupportFragmentManager().findFragmentByTag("VasRegisterAction:ask_for_registration_dialog") == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals(AuthorizationLevel.ANONYMOUS, controller.getAuthState().getLevel());
		assertTrue(host.getSupportFragmentManager().findFragmentByTag("VasRegisterAction:ask_for_registration_dialog") != null);
		assertTrue(answers.isEmpty());
	}
}
