package eu.pelravex.rebel.access.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static eu.pelravex.vas.StandIn.find;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.ui.widget.ClickableTextCheckBox;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServers;

/** The Rebel registration form sends names, login, e-mail and the password given twice; a new account ends the window with success. */
@RunWith(RobolectricTestRunner.class)
public class RebelRegisterTest {

	private StandInServers servers;

	@Before
	public void startServers() throws Exception {
		servers = StandInServers.start(0, 0, new File("src/main/assets/dsd"));
		new ServerSettingsStore().setCommServerAddress(servers.shopUrl());
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, OperationsService.class),
				Robolectric.setupService(OperationsService.class).onBind(new Intent(app, OperationsService.class)));
	}

	@After
	public void stopServers() {
		servers.stop();
	}

	@Test
	public void newAccountEndsTheWindowWithSuccess() throws Exception {
		RebelNewUserRegisterActivity activity = Robolectric.buildActivity(RebelNewUserRegisterActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View form = activity.findViewById(IdRes.content_layout);
		List<EditText> fields = find(form, EditText.class, new ArrayList<EditText>());
		String[] values = { "Ann", "Lee", "ann", "ann@shop.example", "secret", "secret" };
		for (int i = 0; i < values.length; i++) {
			fields.get(i).setText(values[i]);
		}
		for (ClickableTextCheckBox box : find(form, ClickableTextCheckBox.class, new ArrayList<ClickableTextCheckBox>())) {
			box.setValue(Boolean.TRUE);
		}
		activity.findViewById(IdRes.apply_btn).performClick();
		for (int i = 0; i < 200 && shadowOf(activity).getResultCode() != Activity.RESULT_OK; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}

	@Test
	public void newsletterOffersTheGroupsOfTheAuthTypeDictionary() {
		StandIn.signIn();
		RebelNewUserRegisterActivity activity = Robolectric.buildActivity(RebelNewUserRegisterActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		NewsletterCheckbox newsletter = find(activity.findViewById(IdRes.content_layout), NewsletterCheckbox.class,
				new ArrayList<NewsletterCheckbox>()).get(0);
		List<CheckBox> boxes = find(newsletter, CheckBox.class, new ArrayList<CheckBox>());
		boxes.get(0).setChecked(true);
		StandIn.await(() -> find(newsletter, CheckBox.class, new ArrayList<CheckBox>()).size() > 1);

		List<String> groups = new ArrayList<String>();
		for (CheckBox box : find(newsletter, CheckBox.class, new ArrayList<CheckBox>()).subList(1, 3)) {
			groups.add(box.getText().toString());
		}
		assertEquals(Arrays.asList("Weekly offers", "New products"), groups);
	}

	@Test
	public void emptyRequiredFieldKeepsTheFormFromBeingSent() throws Exception {
		RebelNewUserRegisterActivity activity = Robolectric.buildActivity(RebelNewUserRegisterActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		View apply = activity.findViewById(IdRes.apply_btn);
		apply.performClick();
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(apply.isEnabled());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
