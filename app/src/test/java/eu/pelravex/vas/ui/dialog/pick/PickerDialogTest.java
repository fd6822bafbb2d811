/*
 * Opens the date and time picker dialogs on a plain Activity, both starting at day 14, 10:30. Each
 * test changes one part through the DatePicker or TimePicker found in the dialog, presses OK and
 * checks the Calendar handed to the callback. Changed fields must hold the new value and the rest
 * the start value. find and collect walk the dialog's view tree depth first, and open creates and
 * shows a dialog from a builder.
 */
package eu.pelravex.vas.ui.dialog.pick;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import eu.pelravex.vas.ui.dialog.BaseDialog;

/** The date and time pickers hand the user's choice to the caller when OK is pressed. */
@RunWith(RobolectricTestRunner.class)
public class PickerDialogTest {
	private final List<Calendar> picked = new ArrayList<Calendar>();

	/**
	 * Depth-first search returning the first view of the type, the view itself included, or null;
	 * callers use the result unchecked, so a missing picker ends in a NullPointerException.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Clicks every button whose text is "OK"; contentEquals compares the CharSequence text, which
	 * need not be a String. If none matches, picked stays empty and picked.get(0) throws.
	 */
	private static void pressOk(BaseDialog dialog) {
		View root = dialog.getWindow().getDecorView();
		List<Button> buttons = new ArrayList<Button>();
		collect(root, buttons);
		for (Button button : buttons) {
			if ("OK".contentEquals(button.getText())) {
				button.performClick();
			}
		}
	}

	/**
	 * Collects buttons in tree order; a Button is added without searching inside it.
	 */
	private static void collect(View view, List<Button> buttons) {
		if (view instanceof Button) {
			buttons.add((Button) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), buttons);
			}
		}
	}

	private BaseDialog open(PickerDialogBuilder builder) {
		// Every dialog starts at day 14, 10:30, which the assertions use as the values that must
		// be kept.
		BaseDialog dialog = builder.create(new GregorianCalendar(2026, Calendar.DECEMBER, 14, 10, 30), null, null, null).show();
		dialog.show();
		return dialog;
	}

	@Test
	public void datePickerReturnsTheChosenDayAndKeepsTheTime() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BaseDialog dialog = open(new DatePickerDialog(activity, picked::add));
		// Only the day changes, from 14 to 24; hour 10 and minute 30 must survive in the result.
		find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(2026, Calendar.DECEMBER, 24);
		pressOk(dialog);

		Calendar chosen = picked.get(0);
		assertEquals(24, chosen.get(Calendar.DAY_OF_MONTH));
		assertEquals(10, chosen.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, chosen.get(Calendar.MINUTE));
	}

	@Test
	public void timePickerReturnsTheChosenTimeAndKeepsTheDay() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BaseDialog dialog = open(new TimePickerDialog(activity, picked::add));
		TimePicker time = find(dialog.getWindow().getDecorView(), TimePicker.class);
		// setHour takes a 0–23 value, so 18 is checked against HOUR_OF_DAY.
		time.setHour(18);
		time.setMinute(45);
		pressOk(dialog);

		Calendar chosen = picked.get(0);
		assertEquals(14, chosen.get(Calendar.DAY_OF_MONTH));
		assertEquals(18, chosen.get(Calendar.HOUR_OF_DAY));
		assertEquals(45, chosen.get(Calendar.MINUTE));
	}
}
