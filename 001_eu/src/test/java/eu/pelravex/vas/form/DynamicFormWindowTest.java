package eu.pelravex.vas.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.user.profile.model.ProfileApi;
import eu.pelravex.vas.user.profile.model.UserProfileQuery;

import java.util.ArrayList;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServers;

/**
 * The FILL_FORM action opens the dynamic form window (DynamicForm); its values are saved with
 * SaveDynamicForm and the window closes as done. A required field left empty stops the save.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicFormWindowTest {
	private StandInServers servers;
	private BaseActivity root;
	private Intent opened;
	private DynamicFormActivity form;

	@Before
	public void openTheForm() throws Exception {
		servers = StandIn.start();
		Intent first = StandIn.startApp();
		StandIn.signIn();
		root = Robolectric.buildActivity(Class.forName(first.getComponent().getClassName()).asSubclass(BaseActivity.class), first).setup().get();
		root.getController().getActionDispatcher().enqueue(new ActionParamPair(ActionType.FILL_FORM,
				ActionType.FILL_FORM.createParamObject(Map.<String, Object> of("FormCode", "FEEDBACK"))));
		StandIn.await(() -> shadowOf(root).peekNextStartedActivity() != null);
		opened = shadowOf(root).getNextStartedActivity();
		form = Robolectric.buildActivity(DynamicFormActivity.class, opened).setup().get();
		StandIn.await(() -> "Feedback".contentEquals(form.getTitle()));
	}

	@After
	public void stop() {
		servers.stop();
	}

	@Test
	public void filledFormIsSaved() {
		email().setText("ann@example.org");
		form.findViewById(AppResourceIds.IdRes.confirm_button).performClick();
		StandIn.await(form::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		assertEquals("ann@example.org", new UserProfileQuery().execute(OperationsService.createAdapterBuilder(new ServerSettingsStore())
				.build().create(ProfileApi.class)).getResult().getField("Email", String.class));
	}

	@Test
	public void requiredFieldLeftEmptyIsNotSaved() {
		View confirm = form.findViewById(AppResourceIds.IdRes.confirm_button);
		assertFalse(confirm.isEnabled());
		confirm.performClick(); // the confirm path validates the form again
		StandIn.await(() -> email().getError() != null);
		assertEquals("This field is required", String.valueOf(email().getError()));
		assertFalse(form.isFinishing());
	}

	private EditText email() {
		return StandIn.find(form.getWindow().getDecorView(), EditText.class, new ArrayList<EditText>()).get(0);
	}
}
