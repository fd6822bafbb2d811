package eu.pelravex.vas.messagebox;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;

import eu.pelravex.operations.Callback;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.about.AboutActivity;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.model.objects.MessageBoxButtons;
import eu.pelravex.vas.ui.dialog.DialogButtonType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A message box shows the server's buttons and hands the action of the pressed one to its caller. */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);
	private final List<Object> results = new ArrayList<Object>();

	@Test
	public void pressedButtonReturnsItsAction() {
		AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
		MessageBoxAction action = new MessageBoxAction(new Callback<TypedActionResult, Void>() {
			@Override
			public void accept(TypedActionResult result) {
				results.add(result.getActionType());
			}

			@Override
			public void onError(Void error) {
				results.add("failed");
			}
		}, host.getDialogHost(), 3);
		MessageBoxButtons buttons = new MessageBoxButtons();
		buttons.getButtons().add(new MessageBoxButtons.Button("Close", DialogButtonType.NEGATIVE, ActionType.CLOSE_WINDOW, Collections.<String, Object> emptyMap()));
		buttons.getButtons().add(new MessageBoxButtons.Button("Call", DialogButtonType.POSITIVE, ActionType.SHOW_PHONE, Collections.<String, Object> emptyMap()));
		action.enqueue(new SimpleMessageBoxParam("Shop", "Call the shop?", buttons, IconType.QUESTION));

		StandIn.await(() -> host.getSupportFragmentManager().findFragmentByTag("MessageBoxAction.DIALOG_TAG3") != null);
		DialogFragment box = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("MessageBoxAction.DIALOG_TAG3");
		StandIn.click(box.getDialog().getWindow().getDecorView(), "Call");
		StandIn.await(() -> !results.isEmpty());

		assertEquals("[" + ActionType.SHOW_PHONE + "]", results.toString());
	}
}
