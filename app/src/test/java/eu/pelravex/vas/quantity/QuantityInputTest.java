/*
 * Types into the quantity picker of a product's details after Buy, through the dialog its input
 * opens, and reads the input's text afterwards. One test checks how unreadable text and an
 * over-limit number are handled, the other that a typed weight is rounded to one decimal.
 */
package eu.pelravex.vas.quantity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.cart.AddToCartTest;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A quantity typed into the picker's dialog on a product's details in the store app: text that is no number leaves the quantity as it was;
 * a number above the largest allowed is cut to it and the app says so.
 */
@RunWith(RobolectricTestRunner.class)
public class QuantityInputTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/**
	 * Clicking the input opens the dialog; the wait for it to close keeps the next read from
	 * seeing the quantity before Apply took effect.
	 */
	private static void type(TextView input, String text) {
		input.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		StandIn.find(dialog.getWindow().getDecorView(), EditText.class, new ArrayList<EditText>()).get(0).setText(text);
		StandIn.click(dialog.getWindow().getDecorView(), "Apply");
		StandIn.await(() -> !dialog.isShowing());
	}

	@Test
	public void badQuantityIsIgnoredAndTooLargeIsCut() {
		View root = AddToCartTest.details(ProductsListWindowTest.store(), "Croissant", "Bakery").getWindow().getDecorView();
		StandIn.click(root, "Buy");
		TextView input = (TextView) root.findViewById(R.id.number_picker_input);
		type(input, "abc");
		// 1 pcs is the quantity Buy set, left unchanged by the text.
		assertEquals("1 pcs", input.getText().toString());

		// 5000 is above the allowed 200, so it is cut to 200 and the toast names the limit.
		type(input, "5000");
		assertEquals("200 pcs", input.getText().toString());
		assertEquals("Maximum quantity reached 200 pcs", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void typedWeightIsRoundedFromTheExactDecimal() {
		View root = AddToCartTest.details(ProductsListWindowTest.store(), "Green apple", "Fruit", "Apples").getWindow().getDecorView();
		StandIn.click(root, "Buy");
		TextView input = (TextView) root.findViewById(R.id.number_picker_input);
		// 1.15 lies halfway and rounds up to 1.2 only if it is taken as an exact decimal; as a
		// double it is slightly below 1.15 and would round to 1.1.
		type(input, "1.15");
		assertEquals("1.2 kg", input.getText().toString());
	}
}
