/*
 * Opens each dialog on an AboutActivity host and collects what it hands back in chosen. The input
 * text dialog is shown through the host's dialog host with a callback; the test types into its
 * EditText and clicks Create. The sort mode dialog is built over two modes with the first one
 * current, and clicking the second row must pass a value printing as 1 to the callback.
 */
package eu.pelravex.vas.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.about.AboutActivity;
import eu.pelravex.vas.model.objects.AbsListInfo.SortMode;
import eu.pelravex.vas.sort.SortModeDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The input text and selectable list dialogs hand the user's choice to their caller. */
@RunWith(RobolectricTestRunner.class)
public class ChoiceDialogsTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);
	/**
	 * Shared by the callbacks and the assertions; JUnit makes a new instance per test, so each
	 * test starts with it empty.
	 */
	private final List<Object> chosen = new ArrayList<Object>();
	private AboutActivity host;

	@Before
	public void openHost() {
		// Built fresh before each test so every dialog is shown on a set-up activity.
		host = Robolectric.buildActivity(AboutActivity.class).setup().get();
	}


	@Test
	public void inputTextDialogReturnsTheEnteredText() {
		host.getDialogHost().showDialogAsync("name", InputTextDialog.newInstance("New list", "Name", "Create", ""),
				new InputTextDialog.InputCallback() {
					@Override
					public void onTextEntered(String text, DialogFragment fragment) {
						chosen.add(text);
					}
				});
		// Found by the same tag that was passed to showDialogAsync.
		View dialog = StandIn.dialog(host, "name");
		StandIn.find(dialog, EditText.class, new ArrayList<EditText>()).get(0).setText("Weekend");
		StandIn.click(dialog, "Create");
		StandIn.await(() -> !chosen.isEmpty());

		assertEquals("[Weekend]", chosen.toString());
	}

	@Test
	public void selectableListReturnsTheTappedItem() {
		List<SortMode> modes = Arrays.asList(new SortMode(0L, "By title"), new SortMode(1L, "By hour"));
		// The second argument marks the first mode as current, so the tap below chooses the other
		// one.
		new SortModeDialog(host.getDialogHost(), chosen::add).onSortModeChanged(modes, modes.get(0));
		ListView list = StandIn.find(StandIn.dialog(host, "SortModeRetriever.sort_mode_dialog"), ListView.class, new ArrayList<ListView>()).get(0);
		// Clicks the second row at position 1 with id 1; the callback's value must then print as
		// [1].
		list.performItemClick(list.getChildAt(1), 1, 1);
		StandIn.await(() -> !chosen.isEmpty());

		assertEquals("[1]", chosen.toString());
	}
}
