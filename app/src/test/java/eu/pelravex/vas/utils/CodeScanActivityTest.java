/*
 * Three tests open the code-scan activities with the scanner's SCAN action and read, through
 * Robolectric's shadows, the result they leave for their caller. A decoded code is fed by calling
 * a with a Result built by code. A typed code goes through the code_input field's Done action. The
 * continuous path records codes in a test subclass and returns them all when its finish button is
 * pressed.
 */
package eu.pelravex.vas.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import eu.pelravex.vas.R;

/** The code-scan screens hand what was decoded or typed back to the screen that started them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeScanActivityTest {
	private static final String SCAN = "com.google.zxing.client.android.SCAN";

	/**
	 * Records each code in arrival order, and getScannedResults hands back that same list, so the
	 * returned result is exactly what onContinuousScan received.
	 */
	public static class ShopListScan extends ContinuousCodeScanActivity {
		final List<String> codes = new ArrayList<String>();

		@Override
		protected void onContinuousScan(String code) {
			codes.add(code);
		}

		@Override
		protected List<String> getScannedResults() {
			return codes;
		}
	}

	private static Result code(String text) {
		// Only the text and format are given; the raw bytes and result points are null.
		return new Result(text, null, null, BarcodeFormat.EAN_13);
	}

	private static <T extends Activity> T open(Class<T> screen) {
		// setup() runs create, start and resume, so the layout's views exist before a test touches
		// them.
		return Robolectric.buildActivity(screen, new Intent(SCAN)).setup().get();
	}

	@Test
	public void decodedCodeIsHandedToTheCaller() {
		CodeScanActivity screen = open(CodeScanActivity.class);
		screen.a(code("5901234123457"), null);

		ShadowActivity shadow = shadowOf(screen);
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals("5901234123457", shadow.getResultIntent().getStringExtra("SCAN_RESULT"));
	}

	@Test
	public void typedCodeIsHandedToTheCaller() {
		CodeScanActivity screen = open(CodeScanActivity.class);
		EditText input = (EditText) screen.findViewById(R.id.code_input);
		input.setText("4006381333931");
		input.onEditorAction(EditorInfo.IME_ACTION_DONE);

		assertEquals("4006381333931", shadowOf(screen).getResultIntent().getStringExtra("SCAN_RESULT"));
	}

	@Test
	public void continuousScanReturnsEveryCodeWhenFinished() {
		ShopListScan screen = open(ShopListScan.class);
		screen.a(code("111"), null);
		screen.a(code("222"), null);
		screen.findViewById(R.id.finish_code_scan).performClick();
		// Idling the main looper for 1.5 seconds runs whatever the finish button posted within
		// that time before the checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

		assertTrue(screen.isFinishing());
		// The extra is a string list in scan order: 111, then 222.
		assertEquals("[111, 222]", shadowOf(screen).getResultIntent().getStringArrayListExtra("SCAN_RESULT").toString());
	}
}
