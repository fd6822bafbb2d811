package eu.pelravex.vas.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static eu.pelravex.vas.StandIn.click;
import static eu.pelravex.vas.StandIn.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import eu.pelravex.vas.StandIn;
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

/** On 401 the user signs in with the login-only form; the held query is then sent again and answered. */
@RunWith(RobolectricTestRunner.class)
public class LoginOn401Test {

	private StandInServers servers;
	private ServerSettingsActivity host;

	@Before
	public void startServers() throws Exception {
		servers = StandInServers.start(0, 0, new File("src/main/assets/dsd"));
		new ServerSettingsStore().setCommServerAddress(servers.shopUrl());
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OperationsService.class),
				Robolectric.setupService(OperationsService.class).onBind(new Intent(app, OperationsService.class)));
		host = Robolectric.buildActivity(ServerSettingsActivity.class).setup().get();
	}

	@After
	public void stopServers() {
		servers.stop();
	}

	private View dialog(String tag) {
		return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
	}

	@Test
	public void heldQueryIsAnsweredAfterLogin() throws Exception {
		List<UserProfileResult> answers = new ArrayList<UserProfileResult>();
		OperationFactory.createOperation(host.getController(), UserProfileResult.class).load(new UserProfileQuery(), answers::add).run();
		StandIn.logIn(host);
		StandIn.await(() -> !answers.isEmpty());

		assertEquals(1, answers.size());
		assertEquals(AuthorizationLevel.AUTHENTICATED, host.getController().getAuthState().getLevel());
	}

	@Test
	public void wrongPasswordKeepsTheFormOpenAndTheQueryHeld() throws Exception {
		List<UserProfileResult> answers = new ArrayList<UserProfileResult>();
		OperationFactory.createOperation(host.getController(), UserProfileResult.class).load(new UserProfileQuery(), answers::add).run();
		StandIn.await(() -> host.getSupportFragmentManager().findFragmentByTag("VasRegisterAction:ask_for_registration_dialog") != null);
		click(dialog("VasRegisterAction:ask_for_registration_dialog"), "I have an account");
		StandIn.await(() -> host.getSupportFragmentManager().findFragmentByTag("VasRegisterAction:ask_REGISTER_DIALOG") != null);
		View form = dialog("VasRegisterAction:ask_REGISTER_DIALOG");
		List<EditText> fields = find(form, EditText.class, new ArrayList<EditText>());
		fields.get(0).setText("demo");
		fields.get(1).setText("wrong");
		click(form, "Confirm");
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("VasRegisterAction:ask_REGISTER_DIALOG")).getDialog().isShowing());
		assertNotEquals(AuthorizationLevel.AUTHENTICATED, host.getController().getAuthState().getLevel());
		assertTrue(answers.isEmpty());
	}
}
