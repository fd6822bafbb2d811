/*
 * Walks a loyalty card through the whole UI: opening My cards, filling the add form with a scanned
 * number, a validity date and a type, syncing, opening the card's entry, checking its barcode, and
 * deleting it through the options menu. The screens only start SyncService, so each sync is run by
 * hand with runStartedSync; other test classes reuse that helper and texts. Almost every step
 * waits with StandIn.await for the view or text it needs, because screens and lists update after
 * asynchronous work.
 */
package eu.pelravex.vas.localitems;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.localitems.sync.SyncService;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;
import eu.pelravex.vas.ui.widget.BarcodeView;
import eu.pelravex.vas.utils.CodeScanActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/** My cards (the start window's "Me" group): a loyalty card added on its form (number scanned; a type with an editable name wants one), synced, shown with its barcode in its category's pager, and deleted. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardScreenTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/**
	 * Gathers every text shown in the screen's window, so assertions can look for a label without
	 * knowing its view id.
	 */
	static List<String> texts(Activity screen) {
		return StandIn.texts(screen.getWindow().getDecorView());
	}

	/** Runs the sync service the screen started, as the system would, until the screen says how it ended. */
	static void runStartedSync(Activity screen) {
		// Skips other services the screen started until the SyncService intent. If none was
		// started, getNextStartedService returns null and the loop ends with a
		// NullPointerException.
		Intent started;
		do {
			started = shadowOf(screen).getNextStartedService();
		} while (!started.getComponent().getClassName().equals(SyncService.class.getName()));
		// The toast count is taken before the service runs, so the wait below ends only on a toast
		// shown by this sync and not by an earlier one.
		int toasts = ShadowToast.shownToastCount();
		// The service is built from the started intent and given that same intent, as the system
		// would deliver it.
		Robolectric.buildIntentService(SyncService.class, started).create().get().onStart(started, 1);
		StandIn.await(() -> ShadowToast.shownToastCount() > toasts);
	}

	@Test
	public void scannedCardIsAddedSyncedShownAndDeleted() {
		StandAloneMenuActivity start = StandIn.startWindow();
		StandIn.tapFeature(start, "My cards");
		LocalItemsCategoriesActivity categories = (LocalItemsCategoriesActivity) StandIn.next(start);
		StandIn.await(() -> texts(categories).contains("Add loyalty card"));
		StandIn.tap(categories.getWindow().getDecorView(), "Add loyalty card");
		StandIn.await(() -> categories.findViewById(IdRes.scan_button) != null);
		SimpleLabeledInputSpinner types = (SimpleLabeledInputSpinner) categories.findViewById(IdRes.type_spinner);
		StandIn.await(() -> types.getAdapter() != null);
		assertEquals(List.of("Corner Club card"), StandIn.texts(types.getAdapter().getView(0, null, types)));
		categories.findViewById(IdRes.scan_button).performClick();
		// The scan button starts a scanner for a result. Its intent builds CodeScanActivity and is
		// later handed back with the result, so the form can match the answer to its request.
		Intent scan = shadowOf(categories).getNextStartedActivityForResult().intent;
		CodeScanActivity scanner = Robolectric.buildActivity(CodeScanActivity.class, scan).setup().get();
		scanner.a(new Result("5901234123457", null, null, BarcodeFormat.EAN_13), null);
		// Handing the scanner's result code and intent to the form puts the scanned 13-digit
		// number on the card; it appears again under the barcode later.
		shadowOf(categories).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
		((DatePicker) categories.findViewById(IdRes.valid_to_date)).updateDate(2030, 0, 31);
		types.setSelection(1); // "Other card" takes its name from the user: an empty one is refused
		StandIn.await(() -> categories.findViewById(IdRes.card_name).isShown());
		// With the name field shown but empty, the add button stays disabled.
		assertFalse(categories.findViewById(IdRes.add).isEnabled());
		types.setSelection(0);
		StandIn.await(() -> !categories.findViewById(IdRes.card_name).isShown());
		// Back on the first type, no name field is shown and the form is complete, so add becomes
		// enabled.
		assertTrue(categories.findViewById(IdRes.add).isEnabled());
		categories.findViewById(IdRes.add).performClick();
		// The form closes once the card is added, so its add button leaves the window.
		StandIn.await(() -> categories.findViewById(IdRes.add) == null);
		runStartedSync(categories);
		StandIn.await(() -> texts(categories).contains("CORNER CLUB CARD"));

		StandIn.tap(categories.getWindow().getDecorView(), "CORNER CLUB CARD");
		// The tap only queues the LocalItemsActivity intent; the test builds the activity from
		// that intent itself.
		LocalItemsActivity cards = Robolectric.buildActivity(LocalItemsActivity.class,
				shadowOf(categories).getNextStartedActivity()).setup().get();
		// Opening the card list starts another sync, which must finish before the list shows the
		// card.
		runStartedSync(cards);
		StandIn.await(() -> texts(cards).contains("Jan 31, 2030")); // the list reloads after the sync's answer
		BarcodeView barcode = (BarcodeView) cards.findViewById(IdRes.barcode_image_view);
		assertTrue(barcode.isShown() && StandIn.texts(barcode).contains("5901234123457")); // the card's code, drawn from its number
		assertTrue(StandIn.find(barcode, ImageView.class, new ArrayList<ImageView>()).get(0).getDrawable() != null);

		RoboMenu menu = new RoboMenu(cards);
		// The options menu is created into a RoboMenu so its first item can be checked and clicked
		// without an action bar.
		cards.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		assertEquals("Delete", menu.getItem(0).getTitle());
		((RoboMenuItem) menu.getItem(0)).click();
		StandIn.await(() -> cards.getSupportFragmentManager().findFragmentByTag("removeDialog") != null);
		// Answering Yes in removeDialog deletes the card and starts a sync; after that sync the
		// card's date text is gone.
		StandIn.click(((DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("removeDialog")).getDialog()
				.getWindow().getDecorView(), "Yes");
		runStartedSync(cards);
		StandIn.await(() -> !texts(cards).contains("Jan 31, 2030"));
	}
}
